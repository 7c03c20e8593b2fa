package com.ralmero.kkkwan.resources;

public final class R {

    private R() {}

    public static final class drawable {
        public static final int notify_panel_notification_icon_bg=0x7f05009c;

        private drawable() {}
    }
    public static final class id {
        public static final int appIcon=0x7f060000;
        public static final int approveCellular=0x7f060001;
        public static final int buttonRow=0x7f060012;
        public static final int cancelButton=0x7f060013;
        public static final int description=0x7f060017;
        public static final int downloaderDashboard=0x7f060018;
        public static final int notificationLayout=0x7f06010d;
        public static final int pauseButton=0x7f06011a;
        public static final int progressAsFraction=0x7f060120;
        public static final int progressAsPercentage=0x7f060121;
        public static final int progressAverageSpeed=0x7f060122;
        public static final int progressBar=0x7f060123;
        public static final int progressTimeRemaining=0x7f060124;
        public static final int progress_bar=0x7f060125;
        public static final int progress_bar_frame=0x7f060126;
        public static final int progress_text=0x7f060127;
        public static final int resumeOverCellular=0x7f060128;
        public static final int splashImage=0x7f06012a;
        public static final int statusText=0x7f06012b;
        public static final int textPausedParagraph1=0x7f06012c;
        public static final int textPausedParagraph2=0x7f06012d;
        public static final int time_remaining=0x7f060134;
        public static final int title=0x7f060136;
        public static final int wifiSettingsButton=0x7f06013c;

        private id() {}
    }
    public static final class layout {
        public static final int main=0x7f07003a;
        public static final int status_bar_ongoing_event_progress_bar=0x7f07003c;

        private layout() {}
    }
    public static final class string {
        public static final int kilobytes_per_second=0x7f0a0003;
        public static final int notification_download_complete=0x7f0a0004;
        public static final int notification_download_failed=0x7f0a0005;
        public static final int state_completed=0x7f0a0006;
        public static final int state_connecting=0x7f0a0007;
        public static final int state_downloading=0x7f0a0008;
        public static final int state_failed=0x7f0a0009;
        public static final int state_failed_cancelled=0x7f0a000a;
        public static final int state_failed_fetching_url=0x7f0a000b;
        public static final int state_failed_sdcard_full=0x7f0a000c;
        public static final int state_failed_unlicensed=0x7f0a000d;
        public static final int state_fetching_url=0x7f0a000e;
        public static final int state_idle=0x7f0a000f;
        public static final int state_paused_by_request=0x7f0a0010;
        public static final int state_paused_network_setup_failure=0x7f0a0011;
        public static final int state_paused_network_unavailable=0x7f0a0012;
        public static final int state_paused_roaming=0x7f0a0013;
        public static final int state_paused_sdcard_unavailable=0x7f0a0014;
        public static final int state_paused_wifi_disabled=0x7f0a0015;
        public static final int state_paused_wifi_unavailable=0x7f0a0016;
        public static final int state_unknown=0x7f0a0017;
        public static final int text_button_cancel=0x7f0a0018;
        public static final int text_button_cancel_verify=0x7f0a0019;
        public static final int text_button_pause=0x7f0a001a;
        public static final int text_button_resume=0x7f0a001b;
        public static final int text_button_resume_cellular=0x7f0a001c;
        public static final int text_button_wifi_settings=0x7f0a001d;
        public static final int text_paused_cellular=0x7f0a001e;
        public static final int text_paused_cellular_2=0x7f0a001f;
        public static final int text_validation_complete=0x7f0a0020;
        public static final int text_validation_failed=0x7f0a0021;
        public static final int text_verifying_download=0x7f0a0022;
        public static final int time_remaining=0x7f0a0023;
        public static final int time_remaining_notification=0x7f0a0024;

        private string() {}
    }
    public static final class style {
        public static final int ButtonBackground=0x7f0b0001;
        public static final int NotificationText=0x7f0b0002;
        public static final int NotificationTextSecondary=0x7f0b0003;
        public static final int NotificationTextShadow=0x7f0b0004;
        public static final int NotificationTitle=0x7f0b0005;

        private style() {}
    }
}
