package com.ixravel.browser;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.jasmisbahrain.android.R;
import com.ixravel.base.BaseActivity;
import com.rajat.pdfviewer.PdfRendererView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.concurrent.Executors;

import app.listeners.PdfViewCallback;
import app.api3.PushApi;
import network.ServiceFactory;
import okhttp3.ResponseBody;
import ui.binding.MultiRootBinding;

/**
 * A PDF page of the app (a CMS page whose url is a PDF): the file is downloaded, then the PDF
 * viewer's page view shows its pages. The intent carries "title" and "url".
 */
public class PDFViewActivity extends BaseActivity {
    public static final int DEFAULT_MODE = 0;

    public MultiRootBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = (LinearLayout) getLayoutInflater().inflate(R.layout.activity_pdf_view, null);
        setContentView(root);
        binding = new MultiRootBinding(root, (FrameLayout) findViewById(R.id.pdf_frame), (Toolbar) findViewById(R.id.pdf_toolbar),
                root, (PdfRendererView) findViewById(R.id.pdf_view), (ProgressBar) findViewById(R.id.pdf_progress),
                (TextView) findViewById(R.id.pdf_title));
        ((TextView) binding.titleView).setText(getIntent().getStringExtra("title"));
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
        try {
            // The phone's PDF engine throws for a file that is not a PDF (an error page): the file failed
            ((PdfRendererView) binding.extraView).initWithFile(file);
        } catch (Exception e) {
            new PdfViewCallback(this, 0).invoke();
            return;
        }
        new PdfViewCallback(this, 2).invoke();
    }

    @Override
    protected void onDestroy() {
        ((PdfRendererView) binding.extraView).closePdfRender();
        super.onDestroy();
    }
}
