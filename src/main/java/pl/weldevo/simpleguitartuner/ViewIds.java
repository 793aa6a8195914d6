/*
 * Maps each name to a distinct int id; the class has no methods, only public static final int
 * fields and one static initializer, so callers just read values. Most fields get their value in
 * their own declaration, which makes each one a constant expression that other classes embed when
 * they are compiled. Fourteen fields are declared without a value and are assigned in the static
 * block at the end. The values rise by one in declaration order, and the fields are sorted by
 * character code, so a value tracks where its name sorts and not what the name spells out.
 */
package pl.weldevo.simpleguitartuner;

/**
 * Declared final so no subclass can be made; every member is static, so each value is read as
 * ViewIds.NAME without creating an instance.
 */
public final class ViewIds {
    /**
     * Names starting with capital letters come first because every uppercase letter has a lower
     * character code than every lowercase one; ALT holds the lowest value in the class,
     * 2131361792, and each later field is one higher, so SYM in sixth place holds 2131361797.
     */
    public static final int ALT = 2131361792;
    public static final int CTRL = 2131361793;
    public static final int FUNCTION = 2131361794;
    public static final int META = 2131361795;
    public static final int SHIFT = 2131361796;
    public static final int SYM = 2131361797;
    /**
     * Declared without an initializer, so this field is not a constant expression: it cannot be a
     * switch case label, and other classes read it from this class at run time, which makes this
     * class initialize first. Its value, 2131361798, comes from the static block and fills the
     * slot between SYM (2131361797) and aboutUsDividerAbout (2131361799).
     */
    public static final int aboutUsAppTV;
    public static final int aboutUsDividerAbout = 2131361799;
    public static final int aboutUsDividerPrivacy = 2131361800;
    /**
     * Like aboutUsAppTV, this field and the next are assigned in the static block; they take
     * 2131361801 and 2131361802, the two values skipped between aboutUsDividerPrivacy (2131361800)
     * and aboutUsImgIV (2131361803).
     */
    public static final int aboutUsFacebookBtn;
    public static final int aboutUsFeedbackTV;
    public static final int aboutUsImgIV = 2131361803;
    public static final int aboutUsPrivacyLinkTV = 2131361804;
    /**
     * Among the three aboutUsTitle names, the letter right after Title decides the order: F, then
     * P, then T. That gives 2131361805, 2131361806 and 2131361807.
     */
    public static final int aboutUsTitleFollowTV = 2131361805;
    public static final int aboutUsTitlePrivacyTV = 2131361806;
    public static final int aboutUsTitleTV = 2131361807;
    /**
     * Blank final assigned in the static block; with the following field it takes 2131361808 and
     * 2131361809, so both sit after aboutUsTitleTV and before accessibility_action_clickable_span
     * at 2131361810.
     */
    public static final int aboutUsTwitterBtn;
    public static final int aboutUsYoutubeBtn;
    public static final int accessibility_action_clickable_span = 2131361810;
    /**
     * The numeric suffixes of the custom action names are compared as text, not as numbers, so the
     * order runs 0, 1, 10 to 19, 2, 20 to 29, 3, 30, 31, then 4 to 9; a suffix cannot be turned
     * into a value by adding it to the value of _0.
     */
    public static final int accessibility_custom_action_0 = 2131361811;
    public static final int accessibility_custom_action_1 = 2131361812;
    /**
     * Worked example: _10 is the third custom action in declaration order, so it gets 2131361811 +
     * 2 = 2131361813. That is ten below _2 at 2131361823, even though 10 is the larger suffix.
     */
    public static final int accessibility_custom_action_10 = 2131361813;
    public static final int accessibility_custom_action_11 = 2131361814;
    public static final int accessibility_custom_action_12 = 2131361815;
    public static final int accessibility_custom_action_13 = 2131361816;
    public static final int accessibility_custom_action_14 = 2131361817;
    public static final int accessibility_custom_action_15 = 2131361818;
    public static final int accessibility_custom_action_16 = 2131361819;
    public static final int accessibility_custom_action_17 = 2131361820;
    public static final int accessibility_custom_action_18 = 2131361821;
    public static final int accessibility_custom_action_19 = 2131361822;
    public static final int accessibility_custom_action_2 = 2131361823;
    public static final int accessibility_custom_action_20 = 2131361824;
    public static final int accessibility_custom_action_21 = 2131361825;
    public static final int accessibility_custom_action_22 = 2131361826;
    public static final int accessibility_custom_action_23 = 2131361827;
    public static final int accessibility_custom_action_24 = 2131361828;
    public static final int accessibility_custom_action_25 = 2131361829;
    public static final int accessibility_custom_action_26 = 2131361830;
    public static final int accessibility_custom_action_27 = 2131361831;
    public static final int accessibility_custom_action_28 = 2131361832;
    public static final int accessibility_custom_action_29 = 2131361833;
    public static final int accessibility_custom_action_3 = 2131361834;
    public static final int accessibility_custom_action_30 = 2131361835;
    /**
     * _31 is the last suffix numerically among the thirty-two custom action ids, 0 to 31, yet _4
     * to _9 follow it because the character 3 sorts before 4.
     */
    public static final int accessibility_custom_action_31 = 2131361836;
    public static final int accessibility_custom_action_4 = 2131361837;
    public static final int accessibility_custom_action_5 = 2131361838;
    public static final int accessibility_custom_action_6 = 2131361839;
    public static final int accessibility_custom_action_7 = 2131361840;
    public static final int accessibility_custom_action_8 = 2131361841;
    public static final int accessibility_custom_action_9 = 2131361842;
    /**
     * action0 comes before action_bar because the digit 0 has a lower character code than the
     * underscore; actions (2131361861) comes after action_text for the same reason, since the
     * underscore sorts below s.
     */
    public static final int action0 = 2131361843;
    public static final int action_bar = 2131361844;
    public static final int action_bar_activity_content = 2131361845;
    public static final int action_bar_container = 2131361846;
    public static final int action_bar_root = 2131361847;
    public static final int action_bar_spinner = 2131361848;
    public static final int action_bar_subtitle = 2131361849;
    public static final int action_bar_title = 2131361850;
    public static final int action_container = 2131361851;
    public static final int action_context_bar = 2131361852;
    public static final int action_divider = 2131361853;
    public static final int action_image = 2131361854;
    public static final int action_menu_divider = 2131361855;
    public static final int action_menu_presenter = 2131361856;
    public static final int action_mode_bar = 2131361857;
    public static final int action_mode_bar_stub = 2131361858;
    public static final int action_mode_close_button = 2131361859;
    public static final int action_text = 2131361860;
    public static final int actions = 2131361861;
    public static final int activity_chooser_view_content = 2131361862;
    /**
     * add holds 2131361863; the eight ads fields declared next are blank finals, so the declared
     * constant values jump from here to adsBorderLine at 2131361872.
     */
    public static final int add = 2131361863;
    /**
     * ads1 to ads8 get 2131361864 to 2131361871 in the static block, one per suffix in order;
     * their suffixes are single digits, so text order and numeric order agree here, unlike the
     * accessibility custom actions.
     */
    public static final int ads1;
    public static final int ads2;
    public static final int ads3;
    public static final int ads4;
    public static final int ads5;
    public static final int ads6;
    public static final int ads7;
    public static final int ads8;
    /**
     * adsBorderLine and adsLayout after it have their values in the declaration, so they are
     * constant expressions usable as case labels; the ads fields above them are not, even though
     * all share the same prefix.
     */
    public static final int adsBorderLine = 2131361872;
    public static final int adsLayout = 2131361873;
    public static final int alertTitle = 2131361874;
    public static final int all = 2131361875;
    public static final int always = 2131361876;
    public static final int appIconImageViewGdpr = 2131361877;
    public static final int appNameTextViewGdpr = 2131361878;
    public static final int appsNameTextView = 2131361879;
    public static final int appsPhotoImageView = 2131361880;
    public static final int appsTickImageView = 2131361881;
    public static final int async = 2131361882;
    public static final int auto = 2131361883;
    public static final int backFromSettings = 2131361884;
    public static final int backgroundView = 2131361885;
    public static final int barrier = 2131361886;
    public static final int beginning = 2131361887;
    public static final int blocking = 2131361888;
    public static final int borderLine1 = 2131361889;
    public static final int borderLine2 = 2131361890;
    public static final int bottom = 2131361891;
    public static final int browser_actions_header_text = 2131361892;
    public static final int browser_actions_menu_item_icon = 2131361893;
    public static final int browser_actions_menu_item_text = 2131361894;
    public static final int browser_actions_menu_items = 2131361895;
    public static final int browser_actions_menu_view = 2131361896;
    /**
     * buttonYes sorts before button_cancel because uppercase Y has a lower code than the
     * underscore; the button_ names then run from button_cancel at 2131361903 to button_positive
     * at 2131361908.
     */
    public static final int buttonBack = 2131361897;
    public static final int buttonNo = 2131361898;
    public static final int buttonPanel = 2131361899;
    public static final int buttonPay = 2131361900;
    public static final int buttonPolicy = 2131361901;
    public static final int buttonYes = 2131361902;
    public static final int button_cancel = 2131361903;
    public static final int button_change_language_dismiss = 2131361904;
    public static final int button_change_language_ok = 2131361905;
    public static final int button_negative = 2131361906;
    public static final int button_ok = 2131361907;
    public static final int button_positive = 2131361908;
    /**
     * Assigned in the static block to 2131361909, the value between button_positive (2131361908)
     * and cancel_action (2131361910); code that needs a compile-time constant cannot use this
     * field.
     */
    public static final int buyNoAdsVersion;
    public static final int cancel_action = 2131361910;
    public static final int center = 2131361911;
    public static final int centerTargetNoteView = 2131361912;
    public static final int center_horizontal = 2131361913;
    public static final int center_vertical = 2131361914;
    /**
     * The six cents fields hold 2131361915 to 2131361920, and the six concertPitch fields further
     * down hold 2131361929 to 2131361934; within each group the names sort by the text after the
     * shared prefix.
     */
    public static final int centsArrowRightLayout = 2131361915;
    public static final int centsPitchBackArrowLayout = 2131361916;
    public static final int centsPitchFastBackArrowLayout = 2131361917;
    public static final int centsPitchFastForwardArrowLayout = 2131361918;
    public static final int centsTitleTextView = 2131361919;
    public static final int centsValueTextView = 2131361920;
    public static final int chains = 2131361921;
    public static final int checkbox = 2131361922;
    public static final int checked = 2131361923;
    public static final int chronometer = 2131361924;
    public static final int clip_horizontal = 2131361925;
    public static final int clip_vertical = 2131361926;
    public static final int closeRateUs = 2131361927;
    public static final int collapseActionView = 2131361928;
    public static final int concertPitchBackArrowLayout = 2131361929;
    public static final int concertPitchFastBackArrowLayout = 2131361930;
    public static final int concertPitchFastForwardArrowLayout = 2131361931;
    /**
     * concertPitchForwardLayout comes after concertPitchFastForwardArrowLayout because the two
     * names first differ at o against a, and a sorts lower.
     */
    public static final int concertPitchForwardLayout = 2131361932;
    public static final int concertPitchTitleTextView = 2131361933;
    public static final int concertPitchValueTextView = 2131361934;
    public static final int container = 2131361935;
    public static final int containerGDPRInfo = 2131361936;
    public static final int content = 2131361937;
    public static final int contentPanel = 2131361938;
    public static final int coordinator = 2131361939;
    public static final int custom = 2131361940;
    public static final int customPanel = 2131361941;
    public static final int custom_toast_container = 2131361942;
    public static final int decor_content_parent = 2131361943;
    public static final int default_activity_button = 2131361944;
    public static final int design_bottom_sheet = 2131361945;
    public static final int design_menu_item_action_area = 2131361946;
    public static final int design_menu_item_action_area_stub = 2131361947;
    public static final int design_menu_item_text = 2131361948;
    public static final int design_navigation_view = 2131361949;
    public static final int dialog_button = 2131361950;
    public static final int dimensions = 2131361951;
    public static final int direct = 2131361952;
    public static final int disableHome = 2131361953;
    public static final int disableLockScreenCheck = 2131361954;
    public static final int disableLockScreenCheckLayout = 2131361955;
    public static final int disableLockScreenTextView = 2131361956;
    public static final int divider_list_buttons = 2131361957;
    public static final int divider_title_list = 2131361958;
    public static final int drawer_layout = 2131361959;
    public static final int edit_query = 2131361960;
    public static final int end = 2131361961;
    public static final int end_padder = 2131361962;
    public static final int enterAlways = 2131361963;
    public static final int enterAlwaysCollapsed = 2131361964;
    public static final int exitUntilCollapsed = 2131361965;
    public static final int expand_activities_button = 2131361966;
    public static final int expanded_menu = 2131361967;
    public static final int fill = 2131361968;
    public static final int fill_horizontal = 2131361969;
    public static final int fill_vertical = 2131361970;
    public static final int filled = 2131361971;
    public static final int fixed = 2131361972;
    public static final int forever = 2131361973;
    public static final int fragment_container_view_tag = 2131361974;
    public static final int fragments_placeholder = 2131361975;
    public static final int frequencyIndicatorView = 2131361976;
    public static final int frequencyTextView = 2131361977;
    public static final int gdprIconImageView = 2131361978;
    public static final int ghost_view = 2131361979;
    public static final int glide_custom_view_target_tag = 2131361980;
    public static final int gone = 2131361981;
    public static final int group_divider = 2131361982;
    public static final int groups = 2131361983;
    public static final int headerContainerLayout = 2131361984;
    public static final int headerInfoTextViewGdpr = 2131361985;
    public static final int home = 2131361986;
    public static final int homeAsUp = 2131361987;
    public static final int icon = 2131361988;
    public static final int icon_frame = 2131361989;
    public static final int icon_group = 2131361990;
    public static final int ifRoom = 2131361991;
    public static final int image = 2131361992;
    public static final int imageViewClose = 2131361993;
    public static final int imageViewRewardedHeader = 2131361994;
    public static final int info = 2131361995;
    public static final int infoText = 2131361996;
    public static final int instrumentSpinner = 2131361997;
    public static final int instrumentSpinnerImageView = 2131361998;
    public static final int instrumentTitleTextView = 2131361999;
    public static final int instrumentView = 2131362000;
    public static final int invisible = 2131362001;
    public static final int italic = 2131362002;
    public static final int item_touch_helper_previous_elevation = 2131362003;
    public static final int labeled = 2131362004;
    public static final int largeLabel = 2131362005;
    public static final int left = 2131362006;
    public static final int leftTargetNoteView = 2131362007;
    /**
     * line1 and line3 hold the consecutive values 2131362008 and 2131362009; no line2 field
     * exists, so a gap in a name's numbering leaves no gap in the values.
     */
    public static final int line1 = 2131362008;
    public static final int line3 = 2131362009;
    public static final int linearLayoutBottom = 2131362010;
    public static final int linearLayoutContainer = 2131362011;
    public static final int linearLayoutTop = 2131362012;
    public static final int listMode = 2131362013;
    public static final int list_item = 2131362014;
    public static final int loader_logo = 2131362015;
    public static final int loader_root = 2131362016;
    public static final int loopsAdImageView = 2131362017;
    public static final int masked = 2131362018;
    public static final int media_actions = 2131362019;
    public static final int menuButton = 2131362020;
    public static final int message = 2131362021;
    public static final int middle = 2131362022;
    public static final int middleDividerHeaderGdpr = 2131362023;
    public static final int mini = 2131362024;
    public static final int moreAppsButton = 2131362025;
    public static final int moreAppsTitleTextView = 2131362026;
    public static final int mtrl_child_content_container = 2131362027;
    public static final int mtrl_internal_children_alpha_tag = 2131362028;
    public static final int multiply = 2131362029;
    public static final int nav_controller_view_tag = 2131362030;
    public static final int nav_host_fragment_container = 2131362031;
    public static final int navigation_header_container = 2131362032;
    public static final int never = 2131362033;
    public static final int noAdsImageView = 2131362034;
    public static final int none = 2131362035;
    public static final int normal = 2131362036;
    public static final int noteNamingSpinner = 2131362037;
    public static final int noteNamingSpinnerImageView = 2131362038;
    public static final int noteNamingTitleTextView = 2131362039;
    public static final int noteViewsRelativeLayout = 2131362040;
    public static final int notification_background = 2131362041;
    public static final int notification_main_column = 2131362042;
    public static final int notification_main_column_container = 2131362043;
    public static final int off = 2131362044;
    public static final int offlinePrivacyPolicyTextView = 2131362045;
    public static final int on = 2131362046;
    public static final int outline = 2131362047;
    public static final int packed = 2131362048;
    public static final int parallax = 2131362049;
    public static final int parent = 2131362050;
    public static final int parentPanel = 2131362051;
    public static final int parent_matrix = 2131362052;
    public static final int percent = 2131362053;
    public static final int pin = 2131362054;
    public static final int playEachNoteImageView = 2131362055;
    public static final int playEachNoteRelativeLayout = 2131362056;
    public static final int playEachNoteTextView = 2131362057;
    public static final int preferencesFragment = 2131362058;
    public static final int progress_circular = 2131362059;
    public static final int progress_horizontal = 2131362060;
    public static final int radio = 2131362061;
    public static final int radio_button_select_language = 2131362062;
    public static final int rateUsButton = 2131362063;
    public static final int rateUsFragmentAskForRateTextView = 2131362064;
    public static final int rateUsFragmentLaterTextView = 2131362065;
    public static final int rateUsFragmentYesTextView = 2131362066;
    public static final int rateUsImage = 2131362067;
    public static final int rateUsImageTint = 2131362068;
    public static final int rateUsTitle = 2131362069;
    public static final int recyclerView_languages = 2131362070;
    public static final int recycler_view = 2131362071;
    public static final int resetSettingsTextView = 2131362072;
    public static final int right = 2131362073;
    public static final int rightTargetNoteView = 2131362074;
    public static final int right_icon = 2131362075;
    public static final int right_side = 2131362076;
    public static final int saveSettingLayout = 2131362077;
    public static final int save_image_matrix = 2131362078;
    public static final int save_non_transition_alpha = 2131362079;
    public static final int save_scale_type = 2131362080;
    public static final int screen = 2131362081;
    public static final int scroll = 2131362082;
    public static final int scrollIndicatorDown = 2131362083;
    public static final int scrollIndicatorUp = 2131362084;
    public static final int scrollView = 2131362085;
    public static final int scrollable = 2131362086;
    /**
     * The ten search_ fields run from 2131362087 to 2131362096 in name order, from search_badge
     * first to search_voice_btn last.
     */
    public static final int search_badge = 2131362087;
    public static final int search_bar = 2131362088;
    public static final int search_button = 2131362089;
    public static final int search_close_btn = 2131362090;
    public static final int search_edit_frame = 2131362091;
    public static final int search_go_btn = 2131362092;
    public static final int search_mag_icon = 2131362093;
    public static final int search_plate = 2131362094;
    public static final int search_src_text = 2131362095;
    public static final int search_voice_btn = 2131362096;
    public static final int seekbar = 2131362097;
    public static final int seekbar_value = 2131362098;
    public static final int select_dialog_listview = 2131362099;
    public static final int selected = 2131362100;
    public static final int settingsButton = 2131362101;
    public static final int settingsImage = 2131362102;
    public static final int settingsToolbar = 2131362103;
    public static final int shortcut = 2131362104;
    public static final int showCustom = 2131362105;
    public static final int showHome = 2131362106;
    public static final int showTitle = 2131362107;
    public static final int smallLabel = 2131362108;
    public static final int snackbar_action = 2131362109;
    public static final int snackbar_text = 2131362110;
    public static final int snap = 2131362111;
    public static final int snapMargins = 2131362112;
    public static final int soundsLengthImageView = 2131362113;
    public static final int soundsLengthSpinner = 2131362114;
    public static final int soundsLengthTitleTextView = 2131362115;
    public static final int spacer = 2131362116;
    public static final int spinner = 2131362117;
    public static final int split_action_bar = 2131362118;
    public static final int spread = 2131362119;
    public static final int spread_inside = 2131362120;
    public static final int src_atop = 2131362121;
    public static final int src_in = 2131362122;
    public static final int src_over = 2131362123;
    public static final int standard = 2131362124;
    public static final int start = 2131362125;
    public static final int startTuneTextView = 2131362126;
    public static final int status_bar_latest_event_content = 2131362127;
    public static final int stretch = 2131362128;
    public static final int submenuarrow = 2131362129;
    public static final int submit_area = 2131362130;
    public static final int switchWidget = 2131362131;
    public static final int tabMode = 2131362132;
    public static final int tag_accessibility_actions = 2131362133;
    public static final int tag_accessibility_clickable_spans = 2131362134;
    public static final int tag_accessibility_heading = 2131362135;
    public static final int tag_accessibility_pane_title = 2131362136;
    public static final int tag_screen_reader_focusable = 2131362137;
    public static final int tag_transition_group = 2131362138;
    public static final int tag_unhandled_key_event_manager = 2131362139;
    public static final int tag_unhandled_key_listeners = 2131362140;
    public static final int temperamentSpinner = 2131362141;
    public static final int temperamentSpinnerImageView = 2131362142;
    public static final int temperamentTitleTextView = 2131362143;
    /**
     * text and text2 share every character up to the end of the shorter name, and the shorter name
     * sorts first, so text is 2131362144 and text2 is 2131362145.
     */
    public static final int text = 2131362144;
    public static final int text2 = 2131362145;
    public static final int textSpacerNoButtons = 2131362146;
    public static final int textSpacerNoTitle = 2131362147;
    public static final int textStart = 2131362148;
    /**
     * textViewButtonPositive and textViewRewardDescription come before
     * textView_choose_language_title because the uppercase letters B and R sort below the
     * underscore.
     */
    public static final int textViewButtonPositive = 2131362149;
    public static final int textViewRewardDescription = 2131362150;
    public static final int textView_choose_language_title = 2131362151;
    public static final int textView_translation_info_content1 = 2131362152;
    public static final int textView_translation_info_content2 = 2131362153;
    public static final int textView_translation_info_title = 2131362154;
    /**
     * text_input_password_toggle sorts before textinput_counter because the underscore has a lower
     * code than i, so names that read alike can sit apart or together by this rule alone.
     */
    public static final int text_input_password_toggle = 2131362155;
    public static final int textinput_counter = 2131362156;
    public static final int textinput_error = 2131362157;
    public static final int textinput_helper_text = 2131362158;
    public static final int time = 2131362159;
    public static final int title = 2131362160;
    public static final int titleDividerNoCustom = 2131362161;
    public static final int titleTextView = 2131362162;
    public static final int title_template = 2131362163;
    public static final int top = 2131362164;
    public static final int topPanel = 2131362165;
    public static final int topPanelRelativeLayout = 2131362166;
    public static final int touch_outside = 2131362167;
    public static final int transition_current_scene = 2131362168;
    public static final int transition_layout_save = 2131362169;
    public static final int transition_position = 2131362170;
    public static final int transition_scene_layoutid_cache = 2131362171;
    public static final int transition_transform = 2131362172;
    public static final int transposingImageView = 2131362173;
    public static final int unchecked = 2131362174;
    public static final int uniform = 2131362175;
    public static final int unlabeled = 2131362176;
    public static final int up = 2131362177;
    public static final int useLogo = 2131362178;
    public static final int view_offset_helper = 2131362179;
    public static final int visible = 2131362180;
    public static final int visible_removing_fragment_view_tag = 2131362181;
    public static final int withText = 2131362182;
    public static final int wrap = 2131362183;
    /**
     * wrap_content closes the list at 2131362184, which is 392 above ALT, so the class spans 393
     * consecutive values with none repeated, and any two fields can be told apart by value alone.
     */
    public static final int wrap_content = 2131362184;

    static {
        // Runs once, when ViewIds is initialized. Reading one of the fourteen fields assigned here
        // from another class triggers that initialization, but reading a field with a value in its
        // declaration does not, because Java treats those as constants.
        aboutUsAppTV = 2131361798;
        aboutUsFacebookBtn = 2131361801;
        aboutUsFeedbackTV = 2131361802;
        aboutUsTwitterBtn = 2131361808;
        aboutUsYoutubeBtn = 2131361809;
        // The ads values rise with their suffix, from ads1 at 2131361864 to ads8 at 2131361871,
        // matching where their declarations sit among the other fields.
        ads1 = 2131361864;
        ads2 = 2131361865;
        ads3 = 2131361866;
        ads4 = 2131361867;
        ads5 = 2131361868;
        ads6 = 2131361869;
        ads7 = 2131361870;
        ads8 = 2131361871;
        // buyNoAdsVersion is the last assignment; the block sets no other field, so every
        // remaining field already holds the value from its declaration.
        buyNoAdsVersion = 2131361909;
    }
}
