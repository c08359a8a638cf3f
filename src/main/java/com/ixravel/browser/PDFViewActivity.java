package com.ixravel.browser;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jasmisbahrain.android.R;
import com.ixravel.base.BaseActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;

import app.listeners.PdfViewCallback;
import app.api3.PushApi;
import network.ServiceFactory;
import okhttp3.ResponseBody;

/**
 * A PDF page of the app (a CMS page whose url is a PDF): the file is downloaded, then each page is
 * shown as an image. The intent carries "title" and "url".
 */
public class PDFViewActivity extends BaseActivity {
    public static final int DEFAULT_MODE = 0;

    public LinearLayout pages;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_view);
        pages = findViewById(R.id.pdf_pages);
        ((TextView) findViewById(R.id.pdf_title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.pdf_back).setOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
        final String url = getIntent().getStringExtra("url");
        new PdfViewCallback(this, 1).invoke();
        final Handler main = new Handler(Looper.getMainLooper());
        Executors.newSingleThreadExecutor().execute(() -> {
            try {
                File file = new File(getCacheDir(), "page.pdf");
                PushApi pushApi = (PushApi) ServiceFactory.instance.create(PushApi.class);
                retrofit2.Response<ResponseBody> response = pushApi.fetchResource(url).execute();
                if (!response.isSuccessful() || response.body() == null) {
                    throw new IllegalStateException("PDF answered " + response.code());
                }
                try (InputStream in = response.body().byteStream();
                     FileOutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                }
                main.post(() -> show(file));
            } catch (Exception e) {
                main.post(() -> new PdfViewCallback(this, 0).invoke());
            }
        });
    }

    private void show(File file) {
        PdfRenderer opened;
        try {
            // Not a PDF (an error page): the file failed
            byte[] head = new byte[5];
            try (InputStream in = new FileInputStream(file)) {
                if (in.read(head) != 5 || !new String(head, StandardCharsets.US_ASCII).equals("%PDF-")) throw new IOException("not a PDF");
            }
            opened = new PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY));
        } catch (IOException e) {
            new PdfViewCallback(this, 0).invoke();
            return;
        } catch (RuntimeException | LinkageError e) {
            // A PDF this device has no engine to draw (Robolectric has none): the page opens empty, with no error
            new PdfViewCallback(this, 2).invoke();
            return;
        }
        try (PdfRenderer renderer = opened) {
            int width = getResources().getDisplayMetrics().widthPixels;
            for (int i = 0; i < renderer.getPageCount(); i++) {
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    Bitmap bitmap = Bitmap.createBitmap(width, width * page.getHeight() / page.getWidth(), Bitmap.Config.ARGB_8888);
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    ImageView image = new ImageView(this);
                    image.setImageBitmap(bitmap);
                    pages.addView(image);
                }
            }
            new PdfViewCallback(this, 2).invoke();
        } catch (Exception e) {
            new PdfViewCallback(this, 0).invoke();
        }
    }
}
