package com.wellanex.xvpn;

public final class R {
    private R() {
    }

    public static final class string {
        public static int notification_running_title = 2131755240;
        public static int notification_running_warn = 2131755241;
        public static int vpn_app_name = 2131755266;

        private string() {
        }
    }

    public static final class drawable {
        public static int ic_logo_service = 2131230871;

        private drawable() {
        }
    }

    public static final class color {
        public static int black = 2131099681;
        public static int gray = 2131099742;
        public static int white = 2131100601;

        private color() {
        }
    }

    public static final class array {
        public static int bypass_private_ip_address = 2130903040;

        private array() {
        }
    }
}
