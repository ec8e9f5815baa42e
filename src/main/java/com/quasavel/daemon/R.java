package com.quasavel.daemon;

public final class R {
    private R() {
    }

    public static final class raw {
        public static final int no_notice = 2131820545;

        private raw() {
        }
    }

    public static final class style {
        public static final int SingleActivityStyle = 2131952017;

        private style() {
        }
    }

    public static final class string {
        public static final int app_name = 2131886189;

        private string() {
        }
    }

    public static final class drawable {
        public static final int icon1 = 2131231002;

        private drawable() {
        }
    }
}
