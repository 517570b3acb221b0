package com.torvabex.wbcapsule;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static final int black = 0x7f050021;

    public static final int black_alpha = 0x7f050022;

    public static final int black_alpha_30 = 0x7f050023;

    public static final int button_background_color = 0x7f05002a;

    public static final int colorPrimary = 0x7f050031;

    public static final int colorPrimaryLight = 0x7f050032;

    public static final int colorPrimaryLightAlpha = 0x7f050033;

    public static final int def = 0x7f05003f;

    public static final int def2_alpha30 = 0x7f050040;

    public static final int et_bg = 0x7f05006d;

    public static final int ic_launcher_background = 0x7f050072;

    public static final int neutral_text_color = 0x7f0502e2;

    public static final int purple_200 = 0x7f0502ed;

    public static final int purple_500 = 0x7f0502ee;

    public static final int purple_700 = 0x7f0502ef;

    public static final int teal_200 = 0x7f0502fc;

    public static final int teal_700 = 0x7f0502fd;

    public static final int white = 0x7f050300;
  }

  public static final class dimen {
    private dimen() {}

    public static final int activity_horizontal_margin = 0x7f060051;

    public static final int activity_vertical_margin = 0x7f060052;
  }

  public static final class drawable {
    private drawable() {}

    public static final int block_rounded_corner = 0x7f07007a;

    public static final int ic_account_circle_24 = 0x7f07009e;

    public static final int ic_arrow_right_24 = 0x7f0700a0;

    public static final int ic_cancel_white = 0x7f0700a1;

    public static final int ic_checkbox = 0x7f0700a2;

    public static final int ic_checkbox_outline = 0x7f0700a3;

    public static final int ic_dashboard_black_24dp = 0x7f0700a6;

    public static final int ic_launcher_background = 0x7f0700a8;

    public static final int ic_launcher_foreground = 0x7f0700a9;

    public static final int ic_more = 0x7f0700ad;

    public static final int ic_settings_24 = 0x7f0700b3;

    public static final int ic_share_24 = 0x7f0700b4;

    public static final int ic_star_rate_24 = 0x7f0700b5;

    public static final int logo = 0x7f0700b6;

    public static final int rectangle_button = 0x7f0700fe;

    public static final int rectangle_button_alpha = 0x7f0700ff;

    public static final int switcher_def_a_round = 0x7f070102;

    public static final int switcher_gray_round = 0x7f070103;
  }

  public static final class id {
    private id() {}

    public static final int brandsFragment = 0x7f080065;

    public static final int btnContinue = 0x7f080066;

    public static final int capsuleFragment = 0x7f08006b;

    public static final int constraintLayout = 0x7f080085;

    public static final int constraintLayout2 = 0x7f080086;

    public static final int constraintLayout3 = 0x7f080087;

    public static final int contact = 0x7f080088;

    public static final int container = 0x7f080089;

    public static final int dots_indicator = 0x7f0800ac;

    public static final int feedbackFragment = 0x7f0800c6;

    public static final int flexbox = 0x7f0800d3;

    public static final int fragment_container = 0x7f0800d7;

    public static final int guideline_end = 0x7f0800e3;

    public static final int guideline_start = 0x7f0800e4;

    public static final int header = 0x7f0800e5;

    public static final int item_check = 0x7f0800fa;

    public static final int item_list = 0x7f0800fb;

    public static final int item_new_capsule = 0x7f0800fc;

    public static final int item_share = 0x7f0800fd;

    public static final int item_wb = 0x7f0800ff;

    public static final int iv = 0x7f080100;

    public static final int ivAccent1 = 0x7f080101;

    public static final int ivAccent2 = 0x7f080102;

    public static final int ivAccent3 = 0x7f080103;

    public static final int ivAccent4 = 0x7f080104;

    public static final int ivBasic1 = 0x7f080105;

    public static final int ivBasic2 = 0x7f080106;

    public static final int ivMain1 = 0x7f080107;

    public static final int ivMain2 = 0x7f080108;

    public static final int ivMain3 = 0x7f080109;

    public static final int ivMore = 0x7f08010a;

    public static final int iv_color = 0x7f08010b;

    public static final int iv_logo = 0x7f08010c;

    public static final int llBottom = 0x7f08011a;

    public static final int message = 0x7f080137;

    public static final int mobile_navigation = 0x7f08013a;

    public static final int more = 0x7f080141;

    public static final int name = 0x7f08015b;

    public static final int nav_host_fragment = 0x7f08015d;

    public static final int nav_host_fragment_activity_main = 0x7f08015e;

    public static final int nav_view = 0x7f080160;

    public static final int navigation_figures = 0x7f080167;

    public static final int navigation_settings = 0x7f080169;

    public static final int next = 0x7f08016d;

    public static final int ocs_nav_graph_xml = 0x7f080177;

    public static final int pager = 0x7f08017f;

    public static final int pbLoader = 0x7f080188;

    public static final int pb_loader = 0x7f080189;

    public static final int productListFragment = 0x7f080190;

    public static final int progress = 0x7f080191;

    public static final int questionaryFragment = 0x7f080194;

    public static final int radioGroup = 0x7f080196;

    public static final int root = 0x7f08019e;

    public static final int rv_brands = 0x7f0801a4;

    public static final int rv_figures = 0x7f0801a5;

    public static final int rv_schemes = 0x7f0801a6;

    public static final int rv_settings = 0x7f0801a7;

    public static final int schemesFragment = 0x7f0801ac;

    public static final int schemesFragment2 = 0x7f0801ad;

    public static final int search = 0x7f0801b4;

    public static final int selectBrandFragment = 0x7f0801cd;

    public static final int send = 0x7f0801d1;

    public static final int share = 0x7f0801d2;

    public static final int startFragment = 0x7f0801f5;

    public static final int title = 0x7f08021f;

    public static final int to_capsuleFragment = 0x7f080222;

    public static final int to_feedbackFragment = 0x7f080223;

    public static final int to_productListFragment = 0x7f080224;

    public static final int to_schemesFragment = 0x7f080225;

    public static final int to_schemesFragment2 = 0x7f080226;

    public static final int to_selectBrandFragment = 0x7f080227;

    public static final int tv = 0x7f080234;

    public static final int tvPhotoError = 0x7f080235;

    public static final int tv_app_name = 0x7f080236;

    public static final int tv_description = 0x7f080237;

    public static final int tv_error = 0x7f080238;

    public static final int tv_header = 0x7f080239;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_main = 0x7f0b001c;

    public static final int activity_start = 0x7f0b001d;

    public static final int fragment_capsule = 0x7f0b002f;

    public static final int fragment_categories = 0x7f0b0030;

    public static final int fragment_feedback = 0x7f0b0031;

    public static final int fragment_figures = 0x7f0b0032;

    public static final int fragment_nav_start = 0x7f0b0033;

    public static final int fragment_product_list = 0x7f0b0034;

    public static final int fragment_questionary = 0x7f0b0035;

    public static final int fragment_schemes = 0x7f0b0036;

    public static final int fragment_select_brand = 0x7f0b0037;

    public static final int fragment_settings = 0x7f0b0038;

    public static final int fragment_start = 0x7f0b0039;

    public static final int item_rv_brand = 0x7f0b003a;

    public static final int item_rv_figure = 0x7f0b003b;

    public static final int item_rv_scheme = 0x7f0b003c;

    public static final int item_rv_scheme_title = 0x7f0b003d;

    public static final int item_rv_scheme_title_group = 0x7f0b003e;

    public static final int item_rv_select_brand = 0x7f0b003f;

    public static final int item_rv_setting = 0x7f0b0040;

    public static final int item_rv_version = 0x7f0b0041;

    public static final int layout_checked_brand = 0x7f0b0042;

    public static final int layout_photo = 0x7f0b0043;

    public static final int layout_product = 0x7f0b0044;

    public static final int layout_product_empty = 0x7f0b0045;

    public static final int layout_progress_fullscreen = 0x7f0b0046;
  }

  public static final class menu {
    private menu() {}

    public static final int bottom_nav_menu = 0x7f0d0000;

    public static final int menu_casule = 0x7f0d0001;

    public static final int menu_product = 0x7f0d0002;

    public static final int menu_product_list = 0x7f0d0003;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int ic_launcher = 0x7f0e0000;

    public static final int ic_launcher_foreground = 0x7f0e0001;

    public static final int ic_launcher_round = 0x7f0e0002;
  }

  public static final class navigation {
    private navigation() {}

    public static final int nav_graph_main = 0x7f0f0000;

    public static final int nav_graph_start = 0x7f0f0001;
  }

  public static final class string {
    private string() {}

    public static final int another_schemes = 0x7f12001c;

    public static final int app_info = 0x7f12001d;

    public static final int app_name = 0x7f12001e;

    public static final int brand_name = 0x7f120026;

    public static final int brands_description = 0x7f120027;

    public static final int bright = 0x7f120028;

    public static final int cancel = 0x7f120029;

    public static final int capsule_title = 0x7f12002a;

    public static final int check_another_model = 0x7f12002e;

    public static final int check_for_capsule = 0x7f12002f;

    public static final int check_scheme_type = 0x7f120030;

    public static final int cold = 0x7f120032;

    public static final int color_by_scheme = 0x7f120033;

    public static final int com_google_firebase_crashlytics_mapping_file_id = 0x7f120034;

    public static final int deep = 0x7f120047;

    public static final int default_web_client_id = 0x7f120048;

    public static final int empty_product_list = 0x7f12004a;

    public static final int error_capsule = 0x7f12004c;

    public static final int error_feedback = 0x7f12004d;

    public static final int error_photo_loading = 0x7f12004f;

    public static final int figures_empty_capsule = 0x7f120053;

    public static final int gcm_defaultSenderId = 0x7f120054;

    public static final int google_api_key = 0x7f120055;

    public static final int google_app_id = 0x7f120056;

    public static final int google_crash_reporting_api_key = 0x7f120057;

    public static final int google_storage_bucket = 0x7f120058;

    public static final int goto_wb = 0x7f120059;

    public static final int header_error = 0x7f12005a;

    public static final int hello_message = 0x7f12005b;

    public static final int hello_next = 0x7f12005c;

    public static final int hello_title = 0x7f12005d;

    public static final int message_sended = 0x7f120086;

    public static final int name = 0x7f1200c5;

    public static final int neutral = 0x7f1200c8;

    public static final int next = 0x7f1200c9;

    public static final int none = 0x7f1200ca;

    public static final int ocs_error_missing_internet_text = 0x7f1200cb;

    public static final int ocs_error_off_time_text = 0x7f1200cc;

    public static final int ocs_error_server_error_text = 0x7f1200cd;

    public static final int ocs_error_unauthorised_error_text = 0x7f1200ce;

    public static final int ocs_error_unknown_text = 0x7f1200cf;

    public static final int ok = 0x7f1200d0;

    public static final int pastel = 0x7f1200d2;

    public static final int product_empty_message = 0x7f1200d7;

    public static final int project_id = 0x7f1200d8;

    public static final int redraw_capsule = 0x7f1200d9;

    public static final int select_scheme = 0x7f1200de;

    public static final int send = 0x7f1200df;

    public static final int share = 0x7f1200e0;

    public static final int sharing = 0x7f1200e1;

    public static final int sharing_app_message = 0x7f1200e2;

    public static final int sharing_message = 0x7f1200e3;

    public static final int title_activity_main = 0x7f1200e7;

    public static final int title_app_settings = 0x7f1200e8;

    public static final int title_brands = 0x7f1200e9;

    public static final int title_capsule = 0x7f1200ea;

    public static final int title_feedback = 0x7f1200eb;

    public static final int title_rate = 0x7f1200ec;

    public static final int title_scheme = 0x7f1200ed;

    public static final int title_settings = 0x7f1200ee;

    public static final int title_share = 0x7f1200ef;

    public static final int title_variants = 0x7f1200f0;

    public static final int try_again = 0x7f1200f1;

    public static final int user_contact = 0x7f1200f2;

    public static final int user_message = 0x7f1200f3;

    public static final int username = 0x7f1200f4;

    public static final int warm = 0x7f1200f5;

    public static final int your_selected_scheme = 0x7f1200f6;
  }

  public static final class style {
    private style() {}

    public static final int Label16 = 0x7f13011c;

    public static final int Label20 = 0x7f13011d;

    public static final int Label28_bold = 0x7f13011e;

    public static final int LabelTextView = 0x7f13011f;

    public static final int Theme_WbCapsule = 0x7f13026d;
  }

  public static final class xml {
    private xml() {}

    public static final int backup_rules = 0x7f150000;

    public static final int data_extraction_rules = 0x7f150001;

    public static final int filepaths = 0x7f150002;

    public static final int network_security_config = 0x7f150003;
  }
}
