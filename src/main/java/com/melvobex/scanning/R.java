package com.melvobex.scanning;

public final class R {
    private R() {
    }

    public static final class array {
        public static int scan_modes = 2130903040;

        private array() {
        }
    }

    public static final class color {
        public static int accent = 2131099673;
        public static int activated = 2131099676;
        public static int dim = 2131099746;
        public static int error = 2131099751;
        public static int ic_launcher_background = 2131099758;
        public static int primary = 2131100601;
        public static int primary_dark = 2131100602;
        public static int ticket_scan_error = 2131100623;
        public static int ticket_scan_ok = 2131100624;
        public static int ticket_scan_progress = 2131100625;
        public static int ticket_scan_result_gray = 2131100626;
        public static int ticket_scan_warning = 2131100627;
        public static int ticket_sync_stats_expected = 2131100628;
        public static int ticket_sync_stats_scanned = 2131100629;
        public static int ticket_sync_stats_total = 2131100630;
        public static int tm_blue = 2131100631;
        public static int tm_gray_dark = 2131100632;
        public static int tm_green = 2131100633;
        public static int tm_status_green = 2131100634;
        public static int tm_status_red = 2131100635;

        private color() {
        }
    }

    public static final class dimen {
        public static int activity_horizontal_margin = 2131165265;
        public static int activity_vertical_margin = 2131165266;
        public static int fab_margin_bottom = 2131165332;
        public static int fab_margin_end = 2131165333;
        public static int grid = 2131165337;
        public static int grid_double = 2131165338;
        public static int sync_stats_bar_size = 2131166306;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int activated_background = 2131230839;
        public static int circle = 2131230850;
        public static int circle_filled = 2131230851;
        public static int ic_bug_report_white_24dp = 2131230879;
        public static int ic_check_black_24dp = 2131230886;
        public static int ic_close_black_24dp = 2131230889;
        public static int ic_history_white_24dp = 2131230892;
        public static int ic_info_outline_white_24dp = 2131230893;
        public static int ic_launcher_foreground = 2131230895;
        public static int ic_play_arrow_white_24dp = 2131230904;
        public static int ic_search_white_24dp = 2131230906;
        public static int ic_settings_white_24dp = 2131230907;
        public static int ic_stat_sync = 2131230908;
        public static int ic_stat_sync_problem = 2131230909;
        public static int ic_warning_black_24dp = 2131230910;
        public static int logo_melvobex = 2131230911;
        public static int splash = 2131231048;

        private drawable() {
        }
    }

    public static final class font {
        public static int guardian_textsans = 2131296256;
        public static int guardian_textsans_bold = 2131296257;
        public static int guardian_textsans_medium = 2131296258;
        public static int guardian_textsans_regular = 2131296259;

        private font() {
        }
    }

    public static final class id {
        public static int accountName = 2131361841;
        public static int action_actions = 2131361845;
        public static int action_date = 2131361855;
        public static int action_diagnostics = 2131361856;
        public static int action_error = 2131361858;
        public static int action_info = 2131361860;
        public static int action_root = 2131361866;
        public static int action_search = 2131361867;
        public static int action_settings = 2131361868;
        public static int action_source_camera = 2131361869;
        public static int action_source_keyboard = 2131361870;
        public static int action_source_scanner_hardware = 2131361871;
        public static int action_source_scanner_input = 2131361872;
        public static int action_subtitle = 2131361873;
        public static int action_time = 2131361875;
        public static int action_title = 2131361876;
        public static int actions = 2131361877;
        public static int barcodeEditText = 2131361903;
        public static int cancel = 2131361919;
        public static int content = 2131361944;
        public static int credentialsWrapper = 2131361952;
        public static int double_tap_area = 2131361979;
        public static int event_checkbox = 2131362004;
        public static int event_root = 2131362005;
        public static int event_subtitle = 2131362006;
        public static int event_title = 2131362007;
        public static int event_wrapper = 2131362008;
        public static int events = 2131362009;
        public static int events_empty = 2131362010;
        public static int group_source = 2131362037;
        public static int guidelineLeft = 2131362041;
        public static int guidelineRight = 2131362042;
        public static int info = 2131362063;
        public static int lastScanIcon = 2131362072;
        public static int lastScanIconWrapper = 2131362073;
        public static int lastScanNone = 2131362074;
        public static int lastScanText = 2131362075;
        public static int lastScanTitle = 2131362076;
        public static int loginButton = 2131362087;
        public static int logo = 2131362088;
        public static int logout = 2131362089;
        public static int passwordInput = 2131362206;
        public static int passwordLayout = 2131362207;
        public static int preferenceButton = 2131362217;
        public static int progress_text = 2131362221;
        public static int recyclerView = 2131362226;
        public static int refresh_events = 2131362227;
        public static int root = 2131362235;
        public static int scanStatusError = 2131362242;
        public static int scanStatusOkEntry = 2131362243;
        public static int scanStatusOkExit = 2131362244;
        public static int scan_direction_out = 2131362245;
        public static int scanner = 2131362246;
        public static int scannerEditText = 2131362247;
        public static int scannerNameInput = 2131362248;
        public static int scannerNameLayout = 2131362249;
        public static int selection_summary = 2131362268;
        public static int send = 2131362270;
        public static int settings = 2131362284;
        public static int sourceCameraView = 2131362299;
        public static int sourceKeyboardView = 2131362300;
        public static int sourceKioskScannerView = 2131362301;
        public static int sourceRealScannerView = 2131362302;
        public static int start_scanning = 2131362321;
        public static int swipeRefreshLayout = 2131362329;
        public static int syncStats = 2131362330;
        public static int syncStatsNumbers = 2131362331;
        public static int syncStatsTime = 2131362332;
        public static int toolbar = 2131362370;
        public static int userNameInput = 2131362391;
        public static int userNameLayout = 2131362392;

        private id() {
        }
    }

    public static final class layout {
        public static int account_item = 2131558428;
        public static int account_list = 2131558429;
        public static int actions = 2131558430;
        public static int activity_diagnotics = 2131558431;
        public static int activity_main = 2131558432;
        public static int activity_scan = 2131558433;
        public static int activity_scan_settings = 2131558434;
        public static int activity_settings = 2131558435;
        public static int activity_sync = 2131558436;
        public static int frame = 2131558453;
        public static int item_action = 2131558456;
        public static int item_event = 2131558457;
        public static int onboarding_credentials = 2131558521;
        public static int scan_progress = 2131558522;
        public static int scanner_view = 2131558523;
        public static int setting_account_button = 2131558528;
        public static int toolbar = 2131558530;
        public static int view_events = 2131558531;
        public static int view_sync_stats = 2131558532;

        private layout() {
        }
    }

    public static final class menu {
        public static int menu_main = 2131689472;
        public static int menu_scan = 2131689473;
        public static int menu_settings = 2131689474;
        public static int onboarding_credentials = 2131689475;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131755008;
        public static int ic_launcher_round = 2131755009;

        private mipmap() {
        }
    }

    public static final class plurals {
        public static int events = 2131820544;
        public static int selected_events = 2131820546;
        public static int syncing_events = 2131820547;
        public static int unsynced_events_dialog_text = 2131820548;

        private plurals() {
        }
    }

    public static final class string {
        public static int action_actions = 2131951643;
        public static int action_already_entered = 2131951644;
        public static int action_diagnostics = 2131951645;
        public static int action_invalid_barcode = 2131951646;
        public static int action_invalid_ticket_type = 2131951647;
        public static int action_never_entered = 2131951648;
        public static int action_settings = 2131951649;
        public static int action_start_scanning = 2131951650;
        public static int action_stop_scanning = 2131951651;
        public static int action_valid_entry = 2131951652;
        public static int action_valid_exit = 2131951653;
        public static int any = 2131951655;
        public static int app_name = 2131951656;
        public static int button_login = 2131951670;
        public static int button_logout = 2131951671;
        public static int button_sync = 2131951672;
        public static int confirmation_stop_scanning = 2131951702;
        public static int continue_scanning = 2131951703;
        public static int diagnostics_confirmation = 2131951705;
        public static int diagnostics_sent = 2131951706;
        public static int error_access_denied = 2131951708;
        public static int error_already_scanned = 2131951709;
        public static int error_bad_request = 2131951710;
        public static int error_barcode_invalid = 2131951711;
        public static int error_exit_without_entry = 2131951712;
        public static int error_general = 2131951713;
        public static int error_incorrect_ticket_type = 2131951715;
        public static int error_internal_server_error = 2131951716;
        public static int error_login_failed = 2131951717;
        public static int error_no_accounts = 2131951718;
        public static int error_no_internet = 2131951719;
        public static int error_not_found = 2131951720;
        public static int error_window_out_of_range = 2131951721;
        public static int events_empty = 2131951722;
        public static int events_one = 2131951723;
        public static int events_other = 2131951724;
        public static int hint_barcode = 2131951729;
        public static int hint_password = 2131951730;
        public static int hint_scanner_name = 2131951731;
        public static int hint_username = 2131951732;
        public static int intro_activate_scanner = 2131951734;
        public static int logout_dialog_text = 2131951745;
        public static int none = 2131951866;
        public static int notification_channel_sync = 2131951867;
        public static int retry = 2131951873;
        public static int scan = 2131951874;
        public static int scan_device_not_verified = 2131951875;
        public static int scan_direction_in = 2131951876;
        public static int scan_direction_out = 2131951877;
        public static int scan_notification_sync_ok = 2131951878;
        public static int scan_notification_sync_problem = 2131951879;
        public static int scan_out_active = 2131951880;
        public static int scan_result_action_exit = 2131951881;
        public static int scan_result_action_go = 2131951882;
        public static int scan_result_action_stop = 2131951883;
        public static int scan_ticket_barcode = 2131951884;
        public static int scan_ticket_kiosk = 2131951885;
        public static int search = 2131951886;
        public static int selected_events_one = 2131951891;
        public static int selected_events_other = 2131951892;
        public static int send = 2131951893;
        public static int setting_change_button = 2131951894;
        public static int settings_label_account = 2131951895;
        public static int settings_label_app = 2131951896;
        public static int settings_label_events = 2131951897;
        public static int settings_label_hardware = 2131951898;
        public static int settings_label_kiosk_mode = 2131951899;
        public static int settings_label_scan_direction = 2131951900;
        public static int settings_label_scanner = 2131951901;
        public static int settings_label_scanner_name = 2131951902;
        public static int settings_label_ticket_types = 2131951903;
        public static int settings_label_username = 2131951904;
        public static int settings_label_version = 2131951905;
        public static int source_camera = 2131951908;
        public static int source_keyboard = 2131951909;
        public static int source_scanner_hardware = 2131951910;
        public static int source_scanner_input = 2131951911;
        public static int start_scanning = 2131951912;
        public static int stop_scanning = 2131951914;
        public static int sync_stats_time_less_minute = 2131951915;
        public static int sync_stats_time_more_day = 2131951916;
        public static int sync_stats_time_other = 2131951917;
        public static int syncing_events_one = 2131951918;
        public static int syncing_events_other = 2131951919;
        public static int melvobex = 2131951920;
        public static int time_validation_invalid = 2131951921;
        public static int time_validation_unknown = 2131951922;
        public static int time_validation_unknown_action_settings = 2131951923;
        public static int title_actions = 2131951924;
        public static int title_diagnostics = 2131951925;
        public static int title_scan_settings = 2131951926;
        public static int title_select_account = 2131951927;
        public static int title_settings = 2131951928;
        public static int unsynced_events_dialog_text_one = 2131951929;
        public static int unsynced_events_dialog_text_other = 2131951930;

        private string() {
        }
    }

    public static final class style {
        public static int AppTheme = 2132017163;
        public static int AppTheme_Dialog = 2132017164;
        public static int AppTheme_Dialog_Sync = 2132017165;
        public static int Button = 2132017454;
        public static int DialogTheme = 2132017458;
        public static int SplashTheme = 2132017664;
        public static int TicketText = 2132018167;
        public static int TicketText_Large = 2132018168;

        private style() {
        }
    }

    public static final class xml {
        public static int preferences = 2132148229;
        public static int preferences_scan = 2132148230;

        private xml() {
        }
    }
}
