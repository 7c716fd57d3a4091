/*
 * Gives 581 names to int ids whose values rise by exactly one per declaration, from 2131361792 for
 * ALT to 2131362372 for zero_corner_chip, with the names sorted by character code. Most fields
 * carry their value in the declaration. The other 67 are blank finals that the static block at the
 * end assigns once, when the class is initialized, each with the number its place in the order
 * calls for. No code here reads or changes these values afterwards, so every field is fixed once
 * initialization is done, and the class holds no other state.
 */
package app.resources;

/**
 * Declared final, so no subclass can add or shadow names here, and callers read every field
 * statically. A field with an initializer is a constant variable, and javac copies its value into
 * each class that reads it. A change to one of those values therefore reaches other classes only
 * after they are recompiled, while the blank finals are read from this class at run time. An id
 * used as a switch case label has to be one of the initialized fields.
 */
public final class ResourceIds {
  /**
   * The first value of the run. A field's value equals 2131361792 plus the number of fields
   * declared above it: CTRL has three above it and is 2131361795, and accelerate has fourteen
   * above it and is 2131361806.
   */
  public static final int ALT = 2131361792;

  public static final int BOTTOM_END = 2131361793;

  public static final int BOTTOM_START = 2131361794;

  public static final int CTRL = 2131361795;

  public static final int FUNCTION = 2131361796;

  public static final int META = 2131361797;

  public static final int NO_DEBUG = 2131361798;

  public static final int SHIFT = 2131361799;

  public static final int SHOW_ALL = 2131361800;

  public static final int SHOW_PATH = 2131361801;

  public static final int SHOW_PROGRESS = 2131361802;

  public static final int SYM = 2131361803;

  public static final int TOP_END = 2131361804;

  /**
   * TOP_START, at 2131361805, closes the uppercase names. In character-code order every uppercase
   * letter precedes every lowercase one, so TOP_START comes before accelerate even though t
   * follows a in the alphabet. Keeping the run gapless means an added uppercase name goes into
   * this block and every later value moves up by one.
   */
  public static final int TOP_START = 2131361805;

  public static final int accelerate = 2131361806;

  public static final int accessibility_action_clickable_span = 2131361807;

  public static final int accessibility_custom_action_0 = 2131361808;

  public static final int accessibility_custom_action_1 = 2131361809;

  /**
   * Numbered suffixes sort as text, so after _0 and _1 come _10 to _19, and only then _2, which
   * holds 2131361820. Adding an index to accessibility_custom_action_0 reaches the matching field
   * only for 0 and 1: 2131361808 plus 2 is 2131361810, which is the value of _10, not _2.
   */
  public static final int accessibility_custom_action_10 = 2131361810;

  public static final int accessibility_custom_action_11 = 2131361811;

  public static final int accessibility_custom_action_12 = 2131361812;

  public static final int accessibility_custom_action_13 = 2131361813;

  public static final int accessibility_custom_action_14 = 2131361814;

  public static final int accessibility_custom_action_15 = 2131361815;

  public static final int accessibility_custom_action_16 = 2131361816;

  public static final int accessibility_custom_action_17 = 2131361817;

  public static final int accessibility_custom_action_18 = 2131361818;

  public static final int accessibility_custom_action_19 = 2131361819;

  public static final int accessibility_custom_action_2 = 2131361820;

  public static final int accessibility_custom_action_20 = 2131361821;

  public static final int accessibility_custom_action_21 = 2131361822;

  public static final int accessibility_custom_action_22 = 2131361823;

  public static final int accessibility_custom_action_23 = 2131361824;

  public static final int accessibility_custom_action_24 = 2131361825;

  public static final int accessibility_custom_action_25 = 2131361826;

  public static final int accessibility_custom_action_26 = 2131361827;

  public static final int accessibility_custom_action_27 = 2131361828;

  public static final int accessibility_custom_action_28 = 2131361829;

  public static final int accessibility_custom_action_29 = 2131361830;

  public static final int accessibility_custom_action_3 = 2131361831;

  public static final int accessibility_custom_action_30 = 2131361832;

  public static final int accessibility_custom_action_31 = 2131361833;

  public static final int accessibility_custom_action_4 = 2131361834;

  public static final int accessibility_custom_action_5 = 2131361835;

  public static final int accessibility_custom_action_6 = 2131361836;

  public static final int accessibility_custom_action_7 = 2131361837;

  public static final int accessibility_custom_action_8 = 2131361838;

  /**
   * _9 sorts last of the 32 numbered names and takes 2131361839. The group therefore fills 32
   * consecutive values, 2131361808 to 2131361839, but not in index order.
   */
  public static final int accessibility_custom_action_9 = 2131361839;

  public static final int action_bar = 2131361840;

  public static final int action_bar_activity_content = 2131361841;

  public static final int action_bar_container = 2131361842;

  public static final int action_bar_root = 2131361843;

  public static final int action_bar_spinner = 2131361844;

  public static final int action_bar_subtitle = 2131361845;

  public static final int action_bar_title = 2131361846;

  public static final int action_container = 2131361847;

  public static final int action_context_bar = 2131361848;

  public static final int action_delete = 2131361849;

  public static final int action_divider = 2131361850;

  public static final int action_help = 2131361851;

  public static final int action_image = 2131361852;

  public static final int action_menu_divider = 2131361853;

  public static final int action_menu_presenter = 2131361854;

  public static final int action_mode_bar = 2131361855;

  public static final int action_mode_bar_stub = 2131361856;

  public static final int action_mode_close_button = 2131361857;

  public static final int action_rate = 2131361858;

  public static final int action_save = 2131361859;

  public static final int action_template = 2131361860;

  public static final int action_text = 2131361861;

  public static final int actions = 2131361862;

  public static final int activity_chooser_view_content = 2131361863;

  public static final int add = 2131361864;

  public static final int alertTitle = 2131361865;

  public static final int aligned = 2131361866;

  public static final int all = 2131361867;

  public static final int always = 2131361868;

  public static final int animateToEnd = 2131361869;

  public static final int animateToStart = 2131361870;

  public static final int arc = 2131361871;

  public static final int asConfigured = 2131361872;

  public static final int async = 2131361873;

  public static final int auto = 2131361874;

  public static final int autoComplete = 2131361875;

  public static final int autoCompleteToEnd = 2131361876;

  public static final int autoCompleteToStart = 2131361877;

  public static final int barrier = 2131361878;

  public static final int baseline = 2131361879;

  public static final int beginOnFirstDraw = 2131361880;

  public static final int beginning = 2131361881;

  /**
   * bgImage is the first blank final. The static block gives it 2131361882, one above beginning's
   * 2131361881 and one below blocking's 2131361883. Blank and initialized fields thus share a
   * single gapless sequence, and a new field of either kind fits in only if everything after it is
   * renumbered.
   */
  public static final int bgImage;

  public static final int blocking = 2131361883;

  public static final int bottom = 2131361884;

  public static final int bounce = 2131361885;

  /**
   * btnDateFormat has no initializer, so it is not a constant expression and a switch cannot use
   * it as a case label. Each read goes through this class, and the first such read from another
   * class triggers the static block, which assigns all 67 blank finals at once.
   */
  public static final int btnDateFormat;

  public static final int buttonPanel = 2131361887;

  public static final int cancel_button = 2131361888;

  public static final int cbAmbient;

  public static final int cbMilitary;

  public static final int cbType;

  /**
   * cbUnit keeps its initializer, although the three cb names just above it are blank finals. Its
   * 2131361892 follows cbType's 2131361891 from the static block, so whether a field is
   * initialized or blank says nothing about its place in the order.
   */
  public static final int cbUnit = 2131361892;

  public static final int center = 2131361893;

  public static final int center_horizontal = 2131361894;

  public static final int center_vertical = 2131361895;

  public static final int chain = 2131361896;

  public static final int chains = 2131361897;

  public static final int checkbox = 2131361898;

  public static final int checked = 2131361899;

  public static final int chip = 2131361900;

  public static final int chip1 = 2131361901;

  public static final int chip2 = 2131361902;

  public static final int chip3 = 2131361903;

  /**
   * chip_group follows chip3 because digits sort before the underscore. That places it at
   * 2131361904, one past chip3's 2131361903.
   */
  public static final int chip_group = 2131361904;

  public static final int chronometer = 2131361905;

  public static final int circle_center = 2131361906;

  public static final int clear_text = 2131361907;

  public static final int clip_horizontal = 2131361908;

  public static final int clip_vertical = 2131361909;

  public static final int clockwise = 2131361910;

  public static final int collapseActionView = 2131361911;

  public static final int colorPick;

  public static final int color_preview = 2131361913;

  public static final int confirm_button = 2131361914;

  public static final int contactUs;

  public static final int container = 2131361916;

  /**
   * containerAmbient (2131361917) and containerShow (2131361924) are constants. The container
   * names around them are blank finals: the static block gives them 2131361918 through 2131361923
   * and 2131361925, so the two forms interleave within one name prefix.
   */
  public static final int containerAmbient = 2131361917;

  public static final int containerAnalog;

  public static final int containerBattery;

  public static final int containerDate;

  public static final int containerDigital;

  public static final int containerImage;

  public static final int containerMarker;

  public static final int containerShow = 2131361924;

  public static final int containerWeather;

  /**
   * content (2131361926) comes before contentAM (2131361927) because a name that is a prefix of
   * another sorts first. contentAM and contentDigital are blank finals, and contentPanel, at
   * 2131361929, is a constant again.
   */
  public static final int content = 2131361926;

  public static final int contentAM;

  public static final int contentDigital;

  public static final int contentPanel = 2131361929;

  public static final int contiguous = 2131361930;

  public static final int control_view = 2131361931;

  public static final int controls_shadow = 2131361932;

  public static final int controls_wrapper = 2131361933;

  public static final int coordinator = 2131361934;

  public static final int cos = 2131361935;

  public static final int counterclockwise = 2131361936;

  public static final int coverFace;

  public static final int custom = 2131361938;

  public static final int customPanel = 2131361939;

  public static final int cut = 2131361940;

  public static final int dateRowContainer;

  public static final int date_picker_actions = 2131361942;

  public static final int decelerate = 2131361943;

  public static final int decelerateAndComplete = 2131361944;

  public static final int decor_content_parent = 2131361945;

  public static final int default_activity_button = 2131361946;

  public static final int deltaRelative = 2131361947;

  public static final int design_bottom_sheet = 2131361948;

  public static final int design_menu_item_action_area = 2131361949;

  public static final int design_menu_item_action_area_stub = 2131361950;

  public static final int design_menu_item_text = 2131361951;

  public static final int design_navigation_view = 2131361952;

  public static final int dialog_button = 2131361953;

  public static final int dimensions = 2131361954;

  public static final int direct = 2131361955;

  public static final int disableHome = 2131361956;

  public static final int disablePostScroll = 2131361957;

  public static final int disableScroll = 2131361958;

  public static final int disjoint = 2131361959;

  public static final int dragDown = 2131361960;

  public static final int dragEnd = 2131361961;

  public static final int dragLeft = 2131361962;

  public static final int dragRight = 2131361963;

  public static final int dragStart = 2131361964;

  public static final int dragUp = 2131361965;

  public static final int dropdown_menu = 2131361966;

  public static final int easeIn = 2131361967;

  public static final int easeInOut = 2131361968;

  public static final int easeOut = 2131361969;

  public static final int edit_hex = 2131361970;

  public static final int edit_query = 2131361971;

  public static final int elastic = 2131361972;

  /**
   * enable holds 2131361973, between elastic and end. A blank static final must be definitely
   * assigned exactly once, so deleting its line from the static block, or assigning it a second
   * time, stops the class from compiling instead of leaving it at 0.
   */
  public static final int enable;

  public static final int end = 2131361974;

  public static final int endToStart = 2131361975;

  public static final int enterAlways = 2131361976;

  public static final int enterAlwaysCollapsed = 2131361977;

  public static final int exitUntilCollapsed = 2131361978;

  public static final int expand_activities_button = 2131361979;

  public static final int expanded_menu = 2131361980;

  public static final int fab = 2131361981;

  public static final int fabAdd;

  public static final int fade = 2131361983;

  public static final int fill = 2131361984;

  public static final int fill_horizontal = 2131361985;

  public static final int fill_vertical = 2131361986;

  public static final int filled = 2131361987;

  public static final int fitToContents = 2131361988;

  public static final int fixed = 2131361989;

  public static final int flip = 2131361990;

  public static final int floating = 2131361991;

  public static final int fontName = 2131361992;

  public static final int fontSizeDecrease;

  public static final int fontSizeIncrease;

  public static final int fontStyle;

  public static final int forever = 2131361996;

  public static final int fragFacePreview = 2131361997;

  public static final int fragFaceSetting = 2131361998;

  public static final int fragmentAddFace = 2131361999;

  public static final int fragmentHelp = 2131362000;

  public static final int fragmentMain = 2131362001;

  public static final int fragmentMyFace = 2131362002;

  public static final int fragment_container_view_tag = 2131362003;

  public static final int ghost_view = 2131362004;

  public static final int ghost_view_holder = 2131362005;

  public static final int glide_custom_view_target_tag = 2131362006;

  public static final int gone = 2131362007;

  public static final int graph = 2131362008;

  public static final int graph_wrap = 2131362009;

  public static final int group_divider = 2131362010;

  public static final int groups = 2131362011;

  public static final int guideline = 2131362012;

  public static final int header_title = 2131362013;

  public static final int hhImage;

  public static final int hideable = 2131362015;

  public static final int holderCardView;

  public static final int home = 2131362017;

  public static final int homeAsUp = 2131362018;

  public static final int honorRequest = 2131362019;

  public static final int hsv_view = 2131362020;

  public static final int hue_view = 2131362021;

  public static final int icon = 2131362022;

  public static final int icon_frame = 2131362023;

  public static final int icon_group = 2131362024;

  public static final int ifRoom = 2131362025;

  public static final int ignore = 2131362026;

  public static final int ignoreRequest = 2131362027;

  public static final int image = 2131362028;

  public static final int imageBorder;

  public static final int imageHH;

  public static final int imageList;

  public static final int imageMM;

  /**
   * The five blank finals imageBorder to imageView take 2131362029 to 2131362033. image_view_crop
   * follows at 2131362034 because uppercase V sorts before the underscore, so imageView and
   * image_view_crop are different fields with different values.
   */
  public static final int imageView;

  public static final int image_view_crop = 2131362034;

  public static final int image_view_logo = 2131362035;

  public static final int image_view_state_aspect_ratio = 2131362036;

  public static final int image_view_state_rotate = 2131362037;

  public static final int image_view_state_scale = 2131362038;

  public static final int info = 2131362039;

  public static final int invisible = 2131362040;

  public static final int inward = 2131362041;

  public static final int italic = 2131362042;

  public static final int itemImageView;

  public static final int item_touch_helper_previous_elevation = 2131362044;

  public static final int jumpToEnd = 2131362045;

  public static final int jumpToStart = 2131362046;

  public static final int labelColor = 2131362047;

  public static final int labelDateFormat = 2131362048;

  public static final int labelEnable = 2131362049;

  public static final int labelFontSize = 2131362050;

  public static final int labelX = 2131362051;

  /**
   * labelY (2131362052) precedes labeled (2131362053) because uppercase Y has a lower character
   * code than lowercase e. A new name has to be placed by this code order, not by a
   * case-insensitive one, to keep the sequence.
   */
  public static final int labelY = 2131362052;

  public static final int labeled = 2131362053;

  public static final int layout = 2131362054;

  public static final int layout_aspect_ratio = 2131362055;

  public static final int layout_rotate_wheel = 2131362056;

  public static final int layout_scale_wheel = 2131362057;

  public static final int left = 2131362058;

  public static final int leftToRight = 2131362059;

  public static final int line1 = 2131362060;

  /**
   * line1 and line3 take the adjacent values 2131362060 and 2131362061. The digits in a name are
   * not counted, and no line2 sits between them.
   */
  public static final int line3 = 2131362061;

  public static final int linear = 2131362062;

  public static final int listMode = 2131362063;

  public static final int list_item = 2131362064;

  public static final int llContainer;

  public static final int llContainerSetting;

  public static final int markerImage;

  public static final int masked = 2131362068;

  public static final int material_clock_display = 2131362069;

  public static final int material_clock_face = 2131362070;

  public static final int material_clock_hand = 2131362071;

  public static final int material_clock_period_am_button = 2131362072;

  public static final int material_clock_period_pm_button = 2131362073;

  public static final int material_clock_period_toggle = 2131362074;

  public static final int material_hour_text_input = 2131362075;

  public static final int material_hour_tv = 2131362076;

  public static final int material_label = 2131362077;

  public static final int material_minute_text_input = 2131362078;

  public static final int material_minute_tv = 2131362079;

  public static final int material_textinput_timepicker = 2131362080;

  public static final int material_timepicker_cancel_button = 2131362081;

  public static final int material_timepicker_container = 2131362082;

  public static final int material_timepicker_edit_text = 2131362083;

  public static final int material_timepicker_mode_button = 2131362084;

  public static final int material_timepicker_ok_button = 2131362085;

  public static final int material_timepicker_view = 2131362086;

  public static final int material_value_index = 2131362087;

  public static final int menu_crop = 2131362088;

  public static final int menu_loader = 2131362089;

  public static final int message = 2131362090;

  public static final int middle = 2131362091;

  public static final int mini = 2131362092;

  public static final int mmImage;

  public static final int month_grid = 2131362094;

  public static final int month_navigation_bar = 2131362095;

  public static final int month_navigation_fragment_toggle = 2131362096;

  public static final int month_navigation_next = 2131362097;

  public static final int month_navigation_previous = 2131362098;

  public static final int month_title = 2131362099;

  public static final int motion_base = 2131362100;

  public static final int mtrl_anchor_parent = 2131362101;

  public static final int mtrl_calendar_day_selector_frame = 2131362102;

  public static final int mtrl_calendar_days_of_week = 2131362103;

  public static final int mtrl_calendar_frame = 2131362104;

  public static final int mtrl_calendar_main_pane = 2131362105;

  public static final int mtrl_calendar_months = 2131362106;

  public static final int mtrl_calendar_selection_frame = 2131362107;

  public static final int mtrl_calendar_text_input_frame = 2131362108;

  public static final int mtrl_calendar_year_selector_frame = 2131362109;

  public static final int mtrl_card_checked_layer_id = 2131362110;

  public static final int mtrl_child_content_container = 2131362111;

  public static final int mtrl_internal_children_alpha_tag = 2131362112;

  public static final int mtrl_motion_snapshot_view = 2131362113;

  public static final int mtrl_picker_fullscreen = 2131362114;

  public static final int mtrl_picker_header = 2131362115;

  public static final int mtrl_picker_header_selection_text = 2131362116;

  public static final int mtrl_picker_header_title_and_selection = 2131362117;

  public static final int mtrl_picker_header_toggle = 2131362118;

  public static final int mtrl_picker_text_input_date = 2131362119;

  public static final int mtrl_picker_text_input_range_end = 2131362120;

  public static final int mtrl_picker_text_input_range_start = 2131362121;

  public static final int mtrl_picker_title_text = 2131362122;

  public static final int mtrl_view_tag_bottom_padding = 2131362123;

  public static final int multiply = 2131362124;

  public static final int myFaceToAddFace = 2131362125;

  public static final int nav_controller_view_tag = 2131362126;

  public static final int nav_host_fragment = 2131362127;

  public static final int nav_host_fragment_container = 2131362128;

  public static final int navigation_bar_item_icon_view = 2131362129;

  public static final int navigation_bar_item_labels_group = 2131362130;

  public static final int navigation_bar_item_large_label_view = 2131362131;

  public static final int navigation_bar_item_small_label_view = 2131362132;

  public static final int navigation_graph = 2131362133;

  public static final int navigation_header_container = 2131362134;

  public static final int never = 2131362135;

  public static final int noFace = 2131362136;

  public static final int noScroll = 2131362137;

  /**
   * noShow gets 2131362138 in the static block and sits between noScroll (2131362137) and none
   * (2131362139): c sorts before h, and uppercase S before lowercase e.
   */
  public static final int noShow;

  public static final int none = 2131362139;

  public static final int normal = 2131362140;

  public static final int notification_background = 2131362141;

  public static final int notification_main_column = 2131362142;

  public static final int notification_main_column_container = 2131362143;

  public static final int off = 2131362144;

  public static final int ok;

  public static final int on = 2131362146;

  public static final int outline = 2131362147;

  public static final int outward = 2131362148;

  public static final int packed = 2131362149;

  public static final int parallax = 2131362150;

  public static final int parent = 2131362151;

  public static final int parentPanel = 2131362152;

  public static final int parentRelative = 2131362153;

  public static final int parent_matrix = 2131362154;

  public static final int password_toggle = 2131362155;

  public static final int path = 2131362156;

  public static final int pathRelative = 2131362157;

  public static final int peekHeight = 2131362158;

  public static final int percent = 2131362159;

  public static final int photoRecyclerView;

  public static final int pin = 2131362161;

  public static final int position = 2131362162;

  public static final int postLayout = 2131362163;

  public static final int progress_circular = 2131362164;

  public static final int progress_horizontal = 2131362165;

  public static final int radio = 2131362166;

  public static final int ratio = 2131362167;

  public static final int rectangles = 2131362168;

  public static final int recycler_view = 2131362169;

  public static final int reverseSawtooth = 2131362170;

  public static final int right = 2131362171;

  public static final int rightToLeft = 2131362172;

  public static final int right_icon = 2131362173;

  public static final int right_side = 2131362174;

  public static final int rotate_scroll_wheel = 2131362175;

  public static final int rounded = 2131362176;

  public static final int row_index_key = 2131362177;

  public static final int rvDate;

  /**
   * The sample names are zero-padded to two digits, so text order matches numeric order and
   * sample_NN equals 2131362179 plus NN; for example, sample_13 is 2131362192. A three-digit name
   * such as sample_100 would sort between sample_10 and sample_11 and break that sum.
   */
  public static final int sample_00 = 2131362179;

  public static final int sample_01 = 2131362180;

  public static final int sample_02 = 2131362181;

  public static final int sample_03 = 2131362182;

  public static final int sample_04 = 2131362183;

  public static final int sample_05 = 2131362184;

  public static final int sample_06 = 2131362185;

  public static final int sample_07 = 2131362186;

  public static final int sample_08 = 2131362187;

  public static final int sample_09 = 2131362188;

  public static final int sample_10 = 2131362189;

  public static final int sample_11 = 2131362190;

  public static final int sample_12 = 2131362191;

  public static final int sample_13 = 2131362192;

  public static final int save_non_transition_alpha = 2131362193;

  public static final int save_overlay_view = 2131362194;

  public static final int sawtooth = 2131362195;

  public static final int scale = 2131362196;

  public static final int scale_scroll_wheel = 2131362197;

  public static final int screen = 2131362198;

  public static final int scroll = 2131362199;

  public static final int scrollIndicatorDown = 2131362200;

  public static final int scrollIndicatorUp = 2131362201;

  public static final int scrollView = 2131362202;

  public static final int scrollable = 2131362203;

  public static final int search_badge = 2131362204;

  public static final int search_bar = 2131362205;

  public static final int search_button = 2131362206;

  public static final int search_close_btn = 2131362207;

  public static final int search_edit_frame = 2131362208;

  public static final int search_go_btn = 2131362209;

  public static final int search_mag_icon = 2131362210;

  public static final int search_plate = 2131362211;

  public static final int search_src_text = 2131362212;

  public static final int search_voice_btn = 2131362213;

  public static final int section_alpha = 2131362214;

  /**
   * seekBarFontSize, seekBarX and seekBarY take 2131362215 to 2131362217 and come before
   * seek_alpha (2131362218) and seekbar (2131362222). Uppercase B sorts before the underscore, and
   * the underscore sorts before lowercase b.
   */
  public static final int seekBarFontSize;

  public static final int seekBarX;

  public static final int seekBarY;

  public static final int seek_alpha = 2131362218;

  public static final int seek_blue = 2131362219;

  public static final int seek_green = 2131362220;

  public static final int seek_red = 2131362221;

  public static final int seekbar = 2131362222;

  public static final int seekbar_value = 2131362223;

  public static final int select_dialog_listview = 2131362224;

  public static final int selected = 2131362225;

  public static final int selection_type = 2131362226;

  public static final int shortcut = 2131362227;

  public static final int showCustom = 2131362228;

  public static final int showHome = 2131362229;

  public static final int showTitle = 2131362230;

  public static final int sin = 2131362231;

  public static final int skipCollapsed = 2131362232;

  public static final int slide = 2131362233;

  public static final int slider_view = 2131362234;

  public static final int snackbar_action = 2131362235;

  public static final int snackbar_text = 2131362236;

  public static final int snap = 2131362237;

  public static final int snapMargins = 2131362238;

  public static final int spacer = 2131362239;

  public static final int spinner = 2131362240;

  public static final int spline = 2131362241;

  public static final int split_action_bar = 2131362242;

  public static final int spread = 2131362243;

  public static final int spread_inside = 2131362244;

  public static final int square = 2131362245;

  public static final int src_atop = 2131362246;

  public static final int src_in = 2131362247;

  public static final int src_over = 2131362248;

  public static final int standard = 2131362249;

  public static final int start = 2131362250;

  public static final int startHorizontal = 2131362251;

  public static final int startToEnd = 2131362252;

  public static final int startVertical = 2131362253;

  public static final int state_aspect_ratio = 2131362254;

  public static final int state_rotate = 2131362255;

  public static final int state_scale = 2131362256;

  public static final int staticLayout = 2131362257;

  public static final int staticPostLayout = 2131362258;

  public static final int stop = 2131362259;

  public static final int stretch = 2131362260;

  public static final int submenuarrow = 2131362261;

  public static final int submit_area = 2131362262;

  public static final int sv_view = 2131362263;

  public static final int switchWidget = 2131362264;

  /**
   * tabLayout (2131362265, a blank final) and tab_layout (2131362267, a constant) are separate
   * fields two apart, with tabMode between them. Code that mixes up the two spellings gets a
   * different id without any compile error.
   */
  public static final int tabLayout;

  public static final int tabMode = 2131362266;

  public static final int tab_layout = 2131362267;

  public static final int tag_accessibility_actions = 2131362268;

  public static final int tag_accessibility_clickable_spans = 2131362269;

  public static final int tag_accessibility_heading = 2131362270;

  public static final int tag_accessibility_pane_title = 2131362271;

  public static final int tag_screen_reader_focusable = 2131362272;

  public static final int tag_transition_group = 2131362273;

  public static final int tag_unhandled_key_event_manager = 2131362274;

  public static final int tag_unhandled_key_listeners = 2131362275;

  public static final int test_checkbox_android_button_tint = 2131362276;

  public static final int test_checkbox_app_button_tint = 2131362277;

  public static final int test_radiobutton_android_button_tint = 2131362278;

  public static final int test_radiobutton_app_button_tint = 2131362279;

  public static final int text = 2131362280;

  public static final int text2 = 2131362281;

  public static final int textEnd = 2131362282;

  public static final int textSpacerNoButtons = 2131362283;

  public static final int textSpacerNoTitle = 2131362284;

  public static final int textStart = 2131362285;

  public static final int textTop = 2131362286;

  public static final int text_alpha = 2131362287;

  public static final int text_blue = 2131362288;

  public static final int text_green = 2131362289;

  public static final int text_input_end_icon = 2131362290;

  public static final int text_input_error_icon = 2131362291;

  public static final int text_input_start_icon = 2131362292;

  public static final int text_red = 2131362293;

  public static final int text_view_crop = 2131362294;

  public static final int text_view_rotate = 2131362295;

  public static final int text_view_scale = 2131362296;

  public static final int textinput_counter = 2131362297;

  public static final int textinput_error = 2131362298;

  public static final int textinput_helper_text = 2131362299;

  public static final int textinput_placeholder = 2131362300;

  public static final int textinput_prefix_text = 2131362301;

  public static final int textinput_suffix_text = 2131362302;

  public static final int time = 2131362303;

  public static final int title = 2131362304;

  public static final int titleDividerNoCustom = 2131362305;

  public static final int title_template = 2131362306;

  public static final int toAddFace = 2131362307;

  public static final int toHelp = 2131362308;

  public static final int toMain = 2131362309;

  public static final int toggle = 2131362310;

  public static final int toolbar;

  public static final int toolbar_title = 2131362312;

  public static final int top = 2131362313;

  public static final int topPanel = 2131362314;

  public static final int touch_outside = 2131362315;

  public static final int transitionToEnd = 2131362316;

  public static final int transitionToStart = 2131362317;

  public static final int transition_current_scene = 2131362318;

  public static final int transition_layout_save = 2131362319;

  public static final int transition_position = 2131362320;

  public static final int transition_scene_layoutid_cache = 2131362321;

  public static final int transition_transform = 2131362322;

  public static final int triangle = 2131362323;

  /**
   * The sixteen tv names form the longest unbroken run of blank finals, from 2131362324 for tvAM
   * through 2131362339 for tvY. Their values exist only once the static block has run.
   */
  public static final int tvAM;

  public static final int tvAMVertical;

  public static final int tvBattery;

  public static final int tvDate;

  public static final int tvDateFormat;

  public static final int tvDescription;

  public static final int tvExample;

  public static final int tvFontSize;

  public static final int tvFormat;

  public static final int tvHour;

  public static final int tvMinute;

  public static final int tvNoFace;

  public static final int tvSeparate;

  public static final int tvWeather;

  public static final int tvX;

  public static final int tvY;

  /**
   * typeFull (2131362340) and typeSmall (2131362342) are constants on either side of the blank
   * final typeImage, which the static block sets to 2131362341, so the three values are
   * consecutive.
   */
  public static final int typeFull = 2131362340;

  public static final int typeImage;

  public static final int typeSmall = 2131362342;

  public static final int ucrop = 2131362343;

  public static final int ucrop_frame = 2131362344;

  public static final int ucrop_photobox = 2131362345;

  public static final int unchecked = 2131362346;

  public static final int uniform = 2131362347;

  public static final int unlabeled = 2131362348;

  public static final int up = 2131362349;

  public static final int upgrade = 2131362350;

  public static final int upgradeContainer = 2131362351;

  public static final int useLogo = 2131362352;

  public static final int viewPager;

  public static final int view_offset_helper = 2131362354;

  public static final int view_overlay = 2131362355;

  public static final int view_pager = 2131362356;

  public static final int visible = 2131362357;

  public static final int visible_removing_fragment_view_tag = 2131362358;

  public static final int watchApp;

  public static final int withText = 2131362360;

  public static final int withinBounds = 2131362361;

  public static final int wrap = 2131362362;

  public static final int wrap_content = 2131362363;

  public static final int wrapper_controls = 2131362364;

  public static final int wrapper_reset_rotate = 2131362365;

  public static final int wrapper_rotate_by_angle = 2131362366;

  public static final int wrapper_states = 2131362367;

  /**
   * The last four blank finals, xDecrease to yIncrease, take 2131362368 to 2131362371. That leaves
   * zero_corner_chip as the final constant, at 2131362372.
   */
  public static final int xDecrease;

  public static final int xIncrease;

  public static final int yDecrease;

  public static final int yIncrease;

  /**
   * zero_corner_chip closes the sequence at 2131362372. That is 580 above ALT, which matches 581
   * fields. The largest value is 16121275 below Integer.MAX_VALUE, so a field appended after it
   * cannot overflow int.
   */
  public static final int zero_corner_chip = 2131362372;

  // Assigned at class initialization, so these ids are not compile-time constants.
  static {
    // Class initialization runs this block once, before a static field access from another class
    // completes, so such reads get these values rather than the int default of 0.
    bgImage = 2131361882;
    btnDateFormat = 2131361886;
    cbAmbient = 2131361889;
    cbMilitary = 2131361890;
    cbType = 2131361891;
    colorPick = 2131361912;
    contactUs = 2131361915;
    containerAnalog = 2131361918;
    containerBattery = 2131361919;
    containerDate = 2131361920;
    containerDigital = 2131361921;
    containerImage = 2131361922;
    containerMarker = 2131361923;
    containerWeather = 2131361925;
    contentAM = 2131361927;
    contentDigital = 2131361928;
    coverFace = 2131361937;
    dateRowContainer = 2131361941;
    enable = 2131361973;
    fabAdd = 2131361982;
    fontSizeDecrease = 2131361993;
    fontSizeIncrease = 2131361994;
    fontStyle = 2131361995;
    hhImage = 2131362014;
    holderCardView = 2131362016;
    imageBorder = 2131362029;
    imageHH = 2131362030;
    imageList = 2131362031;
    imageMM = 2131362032;
    imageView = 2131362033;
    // These lines follow the declaration order, and each value is the one the field's declared
    // slot needs. For example, itemImageView gets 2131362043, one below
    // item_touch_helper_previous_elevation. Reordering lines here changes no value, since each
    // line names its target.
    itemImageView = 2131362043;
    llContainer = 2131362065;
    llContainerSetting = 2131362066;
    markerImage = 2131362067;
    mmImage = 2131362093;
    noShow = 2131362138;
    ok = 2131362145;
    photoRecyclerView = 2131362160;
    rvDate = 2131362178;
    seekBarFontSize = 2131362215;
    seekBarX = 2131362216;
    seekBarY = 2131362217;
    tabLayout = 2131362265;
    toolbar = 2131362311;
    tvAM = 2131362324;
    tvAMVertical = 2131362325;
    tvBattery = 2131362326;
    tvDate = 2131362327;
    tvDateFormat = 2131362328;
    tvDescription = 2131362329;
    tvExample = 2131362330;
    tvFontSize = 2131362331;
    tvFormat = 2131362332;
    tvHour = 2131362333;
    tvMinute = 2131362334;
    tvNoFace = 2131362335;
    tvSeparate = 2131362336;
    tvWeather = 2131362337;
    tvX = 2131362338;
    tvY = 2131362339;
    typeImage = 2131362341;
    // viewPager gets 2131362353, while the separately declared view_pager holds 2131362356. The
    // two names differ only in case and an underscore, so picking the wrong one yields another id
    // with no compile error.
    viewPager = 2131362353;
    watchApp = 2131362359;
    xDecrease = 2131362368;
    xIncrease = 2131362369;
    yDecrease = 2131362370;
    yIncrease = 2131362371;
  }
}
