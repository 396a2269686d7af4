/*
 * Displays a PDF from the Intent's data Uri in a PDFView, titled with a name read from that Uri.
 * initView looks up the views and the print service, initEvent wires the back and "more" buttons,
 * and initData loads the document. The more button opens a popup with two actions. Share sends the
 * Uri through a system chooser with read permission granted, and print hands the Uri to
 * PrintManager through PdfDocumentAdapter. mUri and mFileName, set in initData, are shared by both
 * popup actions.
 */
package com.talneren.comrehabilitationknowledge.activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.print.PrintManager;
import android.provider.OpenableColumns;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talneren.comrehabilitationknowledge.R;
import com.talneren.comrehabilitationknowledge.pdf.MyScrollHandle;
import com.talneren.comrehabilitationknowledge.pdf.PdfDocumentAdapter;
import com.talneren.comrehabilitationknowledge.utils.DensityUtils;
import com.talneren.silent.ui.base.BaseActivity;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.util.FitPolicy;

public class NewShowPdfActivity extends BaseActivity {

    private PDFView mPdfView;
    private PrintManager mPrintManager;
    private String mFileName;
    private TextView mTextView;
    private ImageView mIv_back;
    private ImageView mIv_more;
    private PopupWindow mPopWindow;
    private Uri mUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_show_pdf);
        setMPageName("pdf界面");
        initView();
        initEvent();
        initData();
    }


    private void initEvent() {
        mIv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mIv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopwindows();
            }
        });
    }

    private void initData() {
        mUri = getIntent().getData();
        Log.d("Robin_uri", "mUri:" + mUri);
        // The page gap is the x18 dimension in pixels, converted by DensityUtils.px2dp and cast to
        // int, so any fraction is dropped.
        int dimensionPixelOffset = getResources().getDimensionPixelOffset(R.dimen.x18);
        // Opens at the first page, fits each page to the view width and uses the app's
        // MyScrollHandle for scrolling.
        mPdfView.fromUri(mUri)
                .defaultPage(0)
                .scrollHandle(new MyScrollHandle(this, true))
                .spacing((int) DensityUtils.px2dp(this,dimensionPixelOffset))
                .pageFitPolicy(FitPolicy.WIDTH)
                .load();
        mFileName = getFileName(mUri);
        mTextView.setText(mFileName);
        mPdfView.setBackgroundColor(Color.LTGRAY);
    }

    private void initView() {
        mPdfView = findViewById(R.id.pdfView);
        mTextView = findViewById(R.id.tv_pdf_name);
        mIv_back = findViewById(R.id.iv_back);
        mIv_more = findViewById(R.id.iv_more);
        mPrintManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);
    }

    public String getFileName(Uri uri) {
        String result = null;
        if (uri.getScheme() != null && uri.getScheme().equals("content")) {
            // try-with-resources closes the cursor on every path, including when reading the
            // column throws.
            try (Cursor cursor = getContentResolver().query(uri, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    if (columnIndex != -1) {
                        result = cursor.getString(columnIndex);
                    }
                }
            } catch (Exception ignored) {
            }
        }
        if (result == null) {
            result = uri.getLastPathSegment();
        }
        return result;
    }

    private void showPopwindows() {
        // Inflated with a null parent because the PopupWindow, not an existing view tree, hosts
        // it.
        @SuppressLint("InflateParams")
        View view = LayoutInflater.from(this).inflate(R.layout.pop_pdf, null);
        LinearLayout ll_share = view.findViewById(R.id.ll_share);
        LinearLayout ll_print = view.findViewById(R.id.ll_print);
        ll_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each action dismisses the popup first. mPopWindow is already set by then,
                // because it is created and shown at the end of this method, before any entry can
                // be tapped.
                mPopWindow.dismiss();
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("application/pdf");
                shareIntent.putExtra(Intent.EXTRA_STREAM, mUri);
                // The Uri is put in both EXTRA_STREAM and the ClipData, so the read-grant flag
                // covers it through the ClipData and receivers can read it from either place.
                shareIntent.setClipData(
                        new ClipData(
                                mFileName,
                                new String[]{
                                        "application/pdf"
                                },
                                new ClipData.Item(
                                        mUri
                                )
                        )
                );
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Intent chooser = Intent.createChooser(shareIntent, getString(R.string.share));
                startActivity(chooser);
            }
        });
        ll_print.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
                // PrintManager uses mFileName as the job name; passing null attributes leaves the
                // print settings to the system print dialog.
                mPrintManager.print(mFileName, new PdfDocumentAdapter(NewShowPdfActivity.this, mUri), null);
            }
        });
        // A focusable popup sized to its content and anchored below the more button.
        mPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.showAsDropDown(mIv_more);
    }

    @Override
    protected boolean needChangeStatusColor() {
        return true;
    }
}
