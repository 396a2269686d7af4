package com.talneren.comrehabilitationknowledge.utils;

/**
 * Shared string constants; COURSE_ID, for one, is the extra key under which NotificationHelper
 * puts the course id in a course notice's intent.
 */
public interface Constants {

    String WX_APP_ID = "YOUR_WX_APP_ID";

    String TYPE = "type";

    String COURSE_ID = "course_id";
    String IS_COLLECTION = "is_collection";
    String DATA = "data";
    String PHONE = "phone";

    String POSITION = "position";

    String PATH = "path";

    String PLAY_TIME = "play_time";
    String URL = "url";

}
