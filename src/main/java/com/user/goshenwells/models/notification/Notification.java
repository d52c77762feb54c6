/*
 * Carries a single reminder time string; APIInterface.notiGetData returns it as its response type.
 */
package com.user.goshenwells.models.notification;

public class Notification {

    String reminder_time;

    public String getReminder_time() {
        return reminder_time;
    }

    public void setReminder_time(String reminder_time) {
        this.reminder_time = reminder_time;
    }
}
