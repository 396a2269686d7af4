/*
 * Plain holder for a single public integer position, with no behaviour.
 */
package com.talneren.comrehabilitationknowledge.event;

public class PlayFinishPosition {
    public int position;
}
