/*
 * Carries a bought course's id; CourseListFragment marks matching entries bought.
 */
package com.talneren.comrehabilitationknowledge.event;

public class BuyCourseEvent {
    public int courseId;
}
