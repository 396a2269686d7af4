/*
 * Robolectric tests that ask QUESTION through the chat screen inherited from ChatBase, then follow
 * its answer to the documents behind it in three ways: tapping each cited mark in the reply,
 * opening the reference list screen, and collecting from the document screens. Every test calls
 * askAndWait first. referencesIntent relies on that answer being the last chat row. openRow needs
 * a reference list that is already open. SCREENS maps a mark or list position to the screen
 * expected for it, so the marks, the list rows and SCREENS must keep the same order.
 */
package com.talneren.comrehabilitationknowledge.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.talneren.comrehabilitationknowledge.R;
import com.talneren.comrehabilitationknowledge.activity.ArticleActivity;
import com.talneren.comrehabilitationknowledge.activity.BlogActivity;
import com.talneren.comrehabilitationknowledge.activity.BookActivity;
import com.talneren.comrehabilitationknowledge.activity.ReferenceArticleActivity;
import com.talneren.comrehabilitationknowledge.dialog.ChatNoDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The documents behind an answer: cited marks, the reference list, the document screens and collecting. */
@RunWith(RobolectricTestRunner.class)
public class ReferenceTest extends ChatBase {

    /** ⓵ ⓶ ⓷ of QUESTION's answer, by their doc_type. */
    static final Class<?>[] SCREENS = {ArticleActivity.class, BlogActivity.class, BookActivity.class};

    /**
     * Each pass clicks one cited mark, reads the sheet it opens and follows its single row, so the
     * span index, the row title number and SCREENS all move together.
     */
    @Test
    public void citedMarkListsItsDocumentsAndOpensThem() {
        askAndWait(QUESTION);
        for (int i = 0; i < 3; i++) {
            Spanned answer = (Spanned) lastReply().getText();
            // Span index i must line up with SCREENS[i]. The reply view is passed as the clicked
            // widget.
            answer.getSpans(0, answer.length(), ClickableSpan.class)[i].onClick(lastReply());
            // The sheet appears only after the click, so the test waits until the latest dialog is
            // a ChatNoDialog before reading its list.
            await(() -> ShadowDialog.getLatestDialog() instanceof ChatNoDialog);
            Dialog sheet = ShadowDialog.getLatestDialog();
            RecyclerView docs = sheet.findViewById(R.id.recycle_article);
            // A row exists only once the RecyclerView has laid it out, so row 0 is awaited before
            // the count and title are read.
            await(() -> row(docs, 0) != null);
            assertEquals(1, docs.getAdapter().getItemCount());
            // Each mark lists one document numbered after its mark: for i = 0 the title must begin
            // with "1. ", for i = 2 with "3. ".
            assertTrue(text(row(docs, 0).findViewById(R.id.tv_title)).startsWith((i + 1) + ". "));
            row(docs, 0).findViewById(R.id.ll_root).performClick();
            // The tap closes the sheet, and the document screen is expected to be started from
            // home rather than from the dialog.
            assertFalse(sheet.isShowing());
            backend.started(home.get(), SCREENS[i]);
        }
    }

    @Test
    public void referenceListShowsCachedThenServerDocumentsAndOpensThem() {
        askAndWait(QUESTION);
        Intent intent = referencesIntent();
        ActivityController<ReferenceArticleActivity> refs = backend.open(ReferenceArticleActivity.class, intent);
        RecyclerView list = refs.get().findViewById(R.id.recycle_article);
        // Both the count and the third row are awaited, since the adapter can hold three items
        // before all rows are laid out.
        await(() -> list.getAdapter().getItemCount() == 3 && row(list, 2) != null);
        assertEquals("1. 全膝关节置换术后早期康复方案", text(row(list, 0).findViewById(R.id.tv_title)));
        for (int i = 0; i < 3; i++) {
            row(list, i).performClick();
            backend.started(refs.get(), SCREENS[i]);
        }
        // The first screen is destroyed so that the second visit is a new activity that must rely
        // on what the first one stored.
        refs.pause().stop().destroy();

        backend.server.stop();                   // offline: the list stored on the first visit shows
        refs = backend.open(ReferenceArticleActivity.class, intent);
        RecyclerView cached = refs.get().findViewById(R.id.recycle_article);
        // The cached list is checked at once, without waiting, so it has to be in place when open
        // returns rather than come from the failed request.
        assertEquals(View.VISIBLE, cached.getVisibility());
        assertEquals(3, cached.getAdapter().getItemCount());
        // The request to the stopped server still runs and ends in the net_erro toast.
        await(() -> home.get().getString(R.string.net_erro).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void collectAndUncollectFromArticleBlogAndBookScreens() {
        askAndWait(QUESTION);
        ActivityController<ReferenceArticleActivity> refs = backend.open(ReferenceArticleActivity.class, referencesIntent());
        for (int i = 0; i < 3; i++) {
            // openRow follows whichever screen the row starts, so one loop covers the article,
            // blog and book screens.
            ActivityController<? extends Activity> doc = openRow(refs.get(), i);
            ImageView heart = doc.get().findViewById(R.id.iv_heart);
            // resId reports which resource the heart's drawable was created from, so the collected
            // state is compared as resource ids.
            assertEquals(R.mipmap.unheart, resId(heart));
            heart.performClick();
            // The icon changes only after an asynchronous step, hence the await instead of a
            // direct assert.
            await(() -> resId(heart) == R.mipmap.heart);
            doc.pause().stop().destroy();
        }
        // the reference list took the change: the article opens collected; un-collect it there
        ActivityController<? extends Activity> article = openRow(refs.get(), 0);
        ImageView heart = article.get().findViewById(R.id.iv_heart);
        assertEquals(R.mipmap.heart, resId(heart));
        heart.performClick();
        await(() -> resId(heart) == R.mipmap.unheart);
        article.pause().stop().destroy();
        refs.pause().stop().destroy();

        // the mine tab (the course page holds a tab_layout of its own)
        ((TabLayout) find(R.id.ll_bottom).findViewById(R.id.tab_layout)).getTabAt(2).view.performClick();
        // Three documents were collected and the article was then un-collected, which leaves two.
        // The mine tab shows that as "2篇".
        await(() -> "2篇".equals(text(find(R.id.tv_article_num))));
    }

    /** The answer's "reference articles" row, as HomeActivity starts it. */
    Intent referencesIntent() {
        // The last chat row is the answer. Its reference link starts ReferenceArticleActivity from
        // home, and that started intent is returned for reuse.
        RecyclerView list = find(R.id.recycle_chat);
        row(list, messages() - 1).findViewById(R.id.ll_look_reference_articles).performClick();
        return parcelled(backend.started(home.get(), ReferenceArticleActivity.class));
    }

    /**
     * Opens the screen a reference row leads to and returns its controller. The row is clicked,
     * the intent it started is read back, and the same screen class is opened with that intent.
     */
    @SuppressWarnings("unchecked")
    ActivityController<? extends Activity> openRow(ReferenceArticleActivity refs, int position) {
        RecyclerView list = refs.findViewById(R.id.recycle_article);
        // The list may not be laid out yet when the screen has just been opened.
        await(() -> row(list, position) != null);
        row(list, position).performClick();
        // getNextStartedActivity gives the intent the row's click started. Its component names the
        // screen class to open.
        Intent next = shadowOf(refs).getNextStartedActivity();
        try {
            Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            return backend.open(screen, parcelled(next));
        } catch (ClassNotFoundException e) {
            // A class name that cannot be loaded fails the test as an AssertionError, not as a
            // checked exception.
            throw new AssertionError(e);
        }
    }

    static int resId(ImageView image) {
        // getCreatedFromResId is Robolectric's record of the resource id a drawable was loaded
        // from.
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }
}
