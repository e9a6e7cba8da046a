// Stand-in for PDFView of barteksc's AndroidPdfViewer (not served; it renders through pdfium's native
// code). A plain view: load() reads the document from its source, counts its pages and reads the
// document information (title, author, ...), then tells loadComplete(pages) and onPageChanged(defaultPage,
// pages) as the real view does once the document is open. Pages are not drawn.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.RelativeLayout;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.shockwave.pdfium.PdfDocument;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * load() reads the source and calls both listeners on the calling thread before it returns, while
 * AndroidPdfViewer decodes in a background task and reports later. A read error, or bytes that do
 * not start with %PDF-, are only logged, so neither listener is called and documentMeta keeps its
 * earlier value.
 */
public class PDFView extends RelativeLayout {

    private static final String TAG = PDFView.class.getSimpleName();
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])");

    private PdfDocument.Meta documentMeta;

    public PDFView(Context context, AttributeSet set) {
        super(context, set);
    }

    public Configurator fromUri(final Uri uri) {
        return new Configurator(new Source() {
            @Override
            public InputStream open() throws IOException {
                return getContext().getContentResolver().openInputStream(uri);
            }
        });
    }

    public Configurator fromFile(final File file) {
        return new Configurator(new Source() {
            @Override
            public InputStream open() throws IOException {
                return new FileInputStream(file);
            }
        });
    }

    public Configurator fromAsset(final String assetName) {
        return new Configurator(new Source() {
            @Override
            public InputStream open() throws IOException {
                return getContext().getAssets().open(assetName);
            }
        });
    }

    public PdfDocument.Meta getDocumentMeta() {
        return documentMeta;
    }

    private interface Source {
        InputStream open() throws IOException;
    }

    public class Configurator {
        private final Source source;
        private int defaultPage = 0;
        private OnPageChangeListener onPageChangeListener;
        private OnLoadCompleteListener onLoadCompleteListener;

        private Configurator(Source source) {
            this.source = source;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener onPageChangeListener) {
            this.onPageChangeListener = onPageChangeListener;
            return this;
        }

        public Configurator enableAnnotationRendering(boolean annotationRendering) {
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener onLoadCompleteListener) {
            this.onLoadCompleteListener = onLoadCompleteListener;
            return this;
        }

        public Configurator scrollHandle(DefaultScrollHandle scrollHandle) {
            return this;
        }

        public Configurator spacing(int spacing) {
            return this;
        }

        public void load() {
            String text;
            try (InputStream in = source.open()) {
                text = new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
            } catch (IOException e) {
                Log.e(TAG, "load pdf error", e);
                return;
            }
            if (!text.startsWith("%PDF-")) {
                Log.e(TAG, "load pdf error: not a PDF document");
                return;
            }
            int pages = 0;
            Matcher matcher = PAGE.matcher(text);
            // Matches of the pattern are counted in the raw bytes, where pdfium reads the page
            // tree instead. The lookahead makes "/Type /Page>>" count once, while "/Type /Pages"
            // for a tree node does not count.
            while (matcher.find()) {
                pages++;
            }
            documentMeta = new PdfDocument.Meta(info(text, "Title"), info(text, "Author"), info(text, "Subject"),
                    info(text, "Keywords"), info(text, "Creator"), info(text, "Producer"),
                    info(text, "CreationDate"), info(text, "ModDate"));
            if (onLoadCompleteListener != null) {
                onLoadCompleteListener.loadComplete(pages);
            }
            if (onPageChangeListener != null) {
                onPageChangeListener.onPageChanged(Math.min(defaultPage, Math.max(pages - 1, 0)), pages);
            }
        }
    }

    /** A literal string of the document information, e.g. /Title (Clauses); "" when absent. */
    private static String info(String text, String key) {
        Matcher matcher = Pattern.compile("/" + key + "\\s*\\(([^)]*)\\)").matcher(text);
        return matcher.find() ? matcher.group(1) : "";
    }
}
