/*
 * Print adapter that sends the PDF behind a content Uri to the print framework unchanged. Layout
 * reports a single document named after the Uri's last path segment. Write copies the file's bytes
 * in chunks to the destination descriptor, checking for cancellation as it goes.
 */
package com.talneren.comrehabilitationknowledge.pdf;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Prints the PDF behind a content Uri as it is: the file's bytes are copied to the print job.
 */
public class PdfDocumentAdapter extends PrintDocumentAdapter {

    private final Context mContext;
    private final Uri mUri;

    public PdfDocumentAdapter(Context context, Uri uri) {
        this.mContext = context;
        this.mUri = uri;
    }

    @Override
    public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes,
                         CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle extras) {
        // A cancelled layout must be reported through the callback. Returning without a call would
        // leave the print job waiting.
        if (cancellationSignal.isCanceled()) {
            callback.onLayoutCancelled();
            return;
        }
        PrintDocumentInfo info = new PrintDocumentInfo.Builder(mUri.getLastPathSegment())
                .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                .build();
        // The content never depends on the attributes, so only the first layout is a change.
        callback.onLayoutFinished(info, oldAttributes == null);
    }

    @Override
    public void onWrite(PageRange[] pages, ParcelFileDescriptor destination,
                        CancellationSignal cancellationSignal, WriteResultCallback callback) {
        // Both streams are closed by try-with-resources on every path, including the early
        // returns.
        try (InputStream in = mContext.getContentResolver().openInputStream(mUri);
             OutputStream out = new FileOutputStream(destination.getFileDescriptor())) {
            // ContentResolver.openInputStream can return null instead of throwing, so this case is
            // reported as a failure.
            if (in == null) {
                callback.onWriteFailed("cannot open " + mUri);
                return;
            }
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) != -1) {
                // Cancellation is checked before each 8 KB chunk, so at most one chunk is written
                // after a cancel request.
                if (cancellationSignal.isCanceled()) {
                    callback.onWriteCancelled();
                    return;
                }
                out.write(buf, 0, len);
            }
            // The requested page ranges are ignored. The whole file is always written and reported
            // as all pages.
            callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
        } catch (IOException e) {
            callback.onWriteFailed(e.getMessage());
        }
    }
}
