// Stands in for pdfium-android's native PDF renderer (PdfiumCore): page count and page sizes read from the file, pages left blank (white).
package stub.shadows;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.ParcelFileDescriptor;

import com.shockwave.pdfium.PdfiumCore;
import com.shockwave.pdfium.util.Size;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * newDocument(ParcelFileDescriptor) reads the file and finds its pages: each "/Type /Page" object,
 * sized by its /MediaBox or else the one its /Pages node carries (US Letter when none). A file
 * whose pages sit in compressed object streams falls back to the /Count of its page tree.
 * Rendering fills the page's area white and draws nothing else, so pages show blank.
 */
@Implements(PdfiumCore.class)
public class ShadowPdfiumCore {

    private static final Pattern OBJECT = Pattern.compile("\\d+\\s+\\d+\\s+obj\\b(.*?)\\bendobj", Pattern.DOTALL);
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");
    private static final Pattern PAGES = Pattern.compile("/Type\\s*/Pages\\b");
    private static final Pattern COUNT = Pattern.compile("/Count\\s+(\\d+)");
    private static final String NUM = "\\s*(-?[\\d.]+)";
    private static final Pattern MEDIA_BOX = Pattern.compile("/MediaBox\\s*\\[" + NUM + NUM + NUM + NUM + "\\s*\\]");

    private static final AtomicInteger sNextId = new AtomicInteger(1);
    /** Open documents by their stand-in native pointer: each page's width and height in points. */
    private static final Map<Long, List<float[]>> sDocuments = new ConcurrentHashMap<>();

    /**
     * Called by newDocument for the descriptor pdfium would open; the file is parsed here and
     * the id returned takes the place of the fd.
     */
    @Implementation
    protected static int getNumFd(ParcelFileDescriptor fd) {
        byte[] bytes;
        try {
            // not closed: the descriptor stays open for the document, as pdfium keeps it
            bytes = new FileInputStream(fd.getFileDescriptor()).readAllBytes();
        } catch (IOException e) {
            return -1;
        }
        List<float[]> pages = readPages(new String(bytes, StandardCharsets.ISO_8859_1));
        if (pages == null) {
            return -1;
        }
        int id = sNextId.getAndIncrement();
        sDocuments.put((long) id, pages);
        return id;
    }

    @Implementation
    protected long nativeOpenDocument(int fd, String password) throws IOException {
        // The password is ignored. Any file that parsed opens, whereas pdfium refuses an encrypted
        // document without the right password.
        if (!sDocuments.containsKey((long) fd)) {
            throw new IOException("cannot create document: File not in PDF format or corrupted.");
        }
        return fd;
    }

    @Implementation
    protected void nativeCloseDocument(long docPtr) {
        sDocuments.remove(docPtr);
    }

    @Implementation
    protected int nativeGetPageCount(long docPtr) {
        return sDocuments.get(docPtr).size();
    }

    @Implementation
    protected Size nativeGetPageSizeByIndex(long docPtr, int pageIndex, int dpi) {
        float[] page = sDocuments.get(docPtr).get(pageIndex);
        return new Size((int) (page[0] * dpi / 72), (int) (page[1] * dpi / 72));
    }

    @Implementation
    protected void nativeRenderPageBitmap(long pagePtr, Bitmap bitmap, int dpi, int startX, int startY,
                                          int drawSizeX, int drawSizeY, boolean renderAnnot) {
        Paint white = new Paint();
        white.setColor(Color.WHITE);
        new Canvas(bitmap).drawRect(startX, startY, startX + drawSizeX, startY + drawSizeY, white);
    }

    @Implementation
    protected long[] nativeGetPageLinks(long pagePtr) {
        // Always empty, even for pages whose file has link annotations, which pdfium would report.
        return new long[0];
    }

    /** Pages in file order, or null when the text is not a PDF. */
    static List<float[]> readPages(String pdf) {
        if (!pdf.startsWith("%PDF")) {
            return null;
        }
        float[] inherited = null;
        int count = 0;
        List<String> pageObjects = new ArrayList<>();
        Matcher object = OBJECT.matcher(pdf);
        while (object.find()) {
            String body = object.group(1);
            if (PAGES.matcher(body).find()) {
                Matcher c = COUNT.matcher(body);
                if (c.find()) {
                    count = Math.max(count, Integer.parseInt(c.group(1)));
                }
                if (inherited == null) {
                    inherited = mediaBox(body);
                }
            } else if (PAGE.matcher(body).find()) {
                pageObjects.add(body);
            }
        }
        float[] fallback = inherited != null ? inherited : new float[]{612, 792};
        List<float[]> pages = new ArrayList<>();
        for (String body : pageObjects) {
            float[] size = mediaBox(body);
            pages.add(size != null ? size : fallback);
        }
        while (pages.size() < count) {
            pages.add(fallback);
        }
        return pages;
    }

    private static float[] mediaBox(String body) {
        Matcher m = MEDIA_BOX.matcher(body);
        if (!m.find()) {
            return null;
        }
        return new float[]{
                Math.abs(Float.parseFloat(m.group(3)) - Float.parseFloat(m.group(1))),
                Math.abs(Float.parseFloat(m.group(4)) - Float.parseFloat(m.group(2)))};
    }
}
