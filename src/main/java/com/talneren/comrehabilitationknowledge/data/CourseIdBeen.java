/*
 * Request body carrying only the course identifier, under course_id.
 */
package com.talneren.comrehabilitationknowledge.data;

/**
 * 课程ID请求body
 */
public class CourseIdBeen {
    public int course_id;
}
