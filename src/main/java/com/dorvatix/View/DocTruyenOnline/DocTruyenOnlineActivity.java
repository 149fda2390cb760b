/*
 * Shows the title and chapter name from the Intent, then fetches the chapter page on an AsyncTask.
 * It collects the src of the image in each paragraph of the content block. That list drives an
 * anonymous adapter that inflates one image row per page and loads it with Picasso, so each image
 * is fetched as its row is bound. A failure returns the pages gathered so far, and the spinner is
 * hidden either way.
 */
package com.dorvatix.View.DocTruyenOnline;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dorvatix.Object.DocTruyen;
import com.dorvatix.R;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/**
 * Reads a chapter online: its page images, taken from the chapter page the way DownloadService
 * takes them, shown one under another. Extras: linktap, tentap, tentruyen.
 */
public class DocTruyenOnlineActivity extends AppCompatActivity {
    RecyclerView recycler_Doctruyen;
    ProgressBar progress_bar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doc_truyen_online);
        recycler_Doctruyen = findViewById(R.id.recycler_Doctruyen);
        progress_bar = findViewById(R.id.progress_bar);
        ((TextView) findViewById(R.id.txtTenTap)).setText(getIntent().getStringExtra("tentruyen") + " - " + getIntent().getStringExtra("tentap"));
        new AsyntaskDocTruyen().execute(getIntent().getStringExtra("linktap"));
    }

    private class AsyntaskDocTruyen extends AsyncTask<String, Void, List<DocTruyen>> {
        List<DocTruyen> items = new ArrayList<>();

        @Override
        protected List<DocTruyen> doInBackground(String... strings) {
            try {
                Document doc = Jsoup.connect(strings[0]).header("Accept-Encoding", "gzip, deflate").userAgent("Mozilla/5.0 (Windows NT 6.1; WOW64; rv:23.0) Gecko/20100101 Firefox/23.0").maxBodySize(0).timeout(300000).get();
                // selectFirst returns null when the block is absent; content.select then throws
                // and the catch-all below leaves the list empty.
                Element content = doc.selectFirst("div.chapter-content-inner.text-center");
                for (Element p : content.select("p")) {
                    // Paragraphs without an image, or with an empty src, are skipped. With several
                    // img tags in one paragraph, only the first that has a src is used.
                    if (p.select("img").attr("src").isEmpty()) continue;
                    DocTruyen docTruyen = new DocTruyen();
                    docTruyen.setLinktruyen(p.select("img").attr("src"));
                    items.add(docTruyen);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
            }
            return items;
        }

        @Override
        protected void onPostExecute(final List<DocTruyen> docTruyens) {
            super.onPostExecute(docTruyens);
            progress_bar.setVisibility(View.GONE);
            recycler_Doctruyen.setLayoutManager(new LinearLayoutManager(DocTruyenOnlineActivity.this));
            recycler_Doctruyen.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    // Uses the layout named layout_fragment_doctruyen_off, which holds the
                    // imviewSlider ImageView looked up on each bind.
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_fragment_doctruyen_off, parent, false);
                    // An empty anonymous ViewHolder is enough because the ImageView is found again
                    // in onBindViewHolder instead of being cached.
                    return new RecyclerView.ViewHolder(view) {
                    };
                }

                @Override
                public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                    ImageView imviewSlider = holder.itemView.findViewById(R.id.imviewSlider);
                    Picasso.get().load(docTruyens.get(position).getLinktruyen()).into(imviewSlider);
                }

                @Override
                public int getItemCount() {
                    return docTruyens.size();
                }
            });
        }
    }
}
