/*
 * Plain holder whose only member is a public RetrievalBeen reference.
 */
package com.talneren.comrehabilitationknowledge.event;

import com.talneren.comrehabilitationknowledge.data.RetrievalBeen;

public class ArticleUpdateEvent {
    public RetrievalBeen mRetrievalBeen;
}
