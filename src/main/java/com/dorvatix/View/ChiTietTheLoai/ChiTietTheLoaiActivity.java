/*
 * Shows the comics of one genre, one page at a time. onCreate reads the genre address and name
 * from the intent. It then runs AsyntaskGetpageChiTietTheLoai to count the pages. A count of 0
 * shows the empty message, and any other count fills the page spinner. Picking a spinner item runs
 * AsyntaskTheLoai for that page's address. That task scrapes the comics grid and puts the entries
 * into the RecyclerView. Both tasks fetch with Jsoup off the UI thread and touch views only in
 * onPostExecute.
 */
package com.dorvatix.View.ChiTietTheLoai;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvatix.Adapter.AdapterLatesAndComplate;
import com.dorvatix.Object.LatestAndComplate;
import com.dorvatix.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ChiTietTheLoaiActivity extends AppCompatActivity {
    @BindView(R.id.recycler_ChiTietTheLoai)
    RecyclerView recycler_ChiTietTheLoai;
    @BindView(R.id.inSpinerChiTietTheLoai)
    Spinner inSpinerChiTietTheLoai;
    /**
     * Genre page address from the "linktheloai" extra. It is used once to count pages, then as the
     * prefix of every page address the spinner requests.
     */
    String linktheloai;
    @BindView(R.id.tvemty)
    TextView tvemty;
    @BindView(R.id.lnclick)
    LinearLayout lnclick;
    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chitiettheloai);
        ButterKnife.bind(this);
        linktheloai=getIntent().getStringExtra("linktheloai");
        new AsyntaskGetpageChiTietTheLoai().execute(linktheloai);
        // This runs after the count task starts, but the task's onPostExecute runs on the UI
        // thread only after onCreate returns, so the text is set before it can be shown.
        tvemty.setText("Genre "+getIntent().getStringExtra("tentheloai")+" is empty !!!"  );
    }

    /**
     * Loads one listing page into a list of entries. Every selection creates a new instance, so
     * items starts empty for each page.
     */
    private class AsyntaskTheLoai extends AsyncTask<String,Void,List<LatestAndComplate>>{
        List<LatestAndComplate> items=new ArrayList<>();
        @Override
        protected List<LatestAndComplate> doInBackground(String... strings) {
            try {
                // maxBodySize(0) lifts Jsoup's body size limit, and the timeout is 300000 ms, five
                // minutes.
                Document document=Jsoup.connect(strings[0])
                        .header("Accept-Encoding","gzip, deflate")
                        .userAgent("Mozilla/5.0 (Windows NT 6.1; WOW64; rv:23.0) Gecko/20100101 Firefox/23.0")
                        .maxBodySize(0)
                        .timeout(300000)
                        .get();
                // If the grid is missing, selectFirst returns null and the next line throws a
                // NullPointerException, which is caught silently, so an empty list comes back.
                Element elements=document.selectFirst("div.comics-grid");
                Elements elements1=elements.select("div.entry");
                // A missing piece in an entry throws inside the loop and ends it, but entries
                // already added are kept. For example, if the third entry has no div.content, two
                // entries are returned.
                for (Element element:elements1){
                    LatestAndComplate latesAndComplate=new LatestAndComplate();
                    latesAndComplate.setLinkanh(element.selectFirst("a").selectFirst("img").attr("src"));
                    latesAndComplate.setLinktruyen(element.selectFirst("a").attr("href"));
                    latesAndComplate.setTentruyen(element.selectFirst("a").attr("title"));
                    latesAndComplate.setTheloai(element.selectFirst("div.content").selectFirst("div.genre").text());
                    latesAndComplate.setTrangtthai(element.selectFirst("div.content").selectFirst("div.status").text());
                    latesAndComplate.setTentapmoinhat("Latest Chapter: "+element.selectFirst("div.content").selectFirst("a.chap").text());
                    items.add(latesAndComplate);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }catch (IllegalArgumentException | NullPointerException e){
            }

            return items;
        }

        @Override
        protected void onPostExecute(List<LatestAndComplate> latestAndComplates) {
            super.onPostExecute(latestAndComplates);
            // Only a non-empty result replaces the adapter. An empty one leaves the progress bar
            // visible and any earlier list on screen.
            if(latestAndComplates.size()!=0) {
                progress_bar.setVisibility(View.GONE);
                AdapterLatesAndComplate adapterLatesAndComplate=new AdapterLatesAndComplate(ChiTietTheLoaiActivity.this,latestAndComplates);
                RecyclerView.LayoutManager layoutManager=new LinearLayoutManager(ChiTietTheLoaiActivity.this);
                recycler_ChiTietTheLoai.setLayoutManager(layoutManager);
                recycler_ChiTietTheLoai.setAdapter(adapterLatesAndComplate);
                adapterLatesAndComplate.notifyDataSetChanged();
            }
        }
    }

    /**
     * Works out how many pages the genre has: 0 when the grid has no children, 1 when the
     * pagination block is empty, otherwise the number parsed from a page link.
     */
    private class AsyntaskGetpageChiTietTheLoai extends AsyncTask<String,Void,Integer>{
        int page=0;
        @Override
        protected Integer doInBackground(String... strings) {
            try {
                Document document=Jsoup.connect(strings[0])
                        .header("Accept-Encoding","gzip, deflate")
                        .userAgent("Mozilla/5.0 (Windows NT 6.1; WOW64; rv:23.0) Gecko/20100101 Firefox/23.0")
                        .maxBodySize(0)
                        .timeout(300000)
                        .get();
                Element elements=document.selectFirst("div.comics-grid");
                if (elements.children().size()==0){
                     return 0;
                }
                else {
                    Element element_page=document.selectFirst("div.pagination");
                    if (element_page.children().size()==0){
                        return 1;
                    }else {
                        // The href of the last "a.next.page-numbers" link gives the count; an href
                        // ending in "page-12/" yields 12.
                        Elements elements2=element_page.select("div.pagination").select("a.next.page-numbers");
                        Element link_page_lastest=elements2.last();
                        String link_page=link_page_lastest.attr("href");
                        page=XulyPages(link_page);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }catch (IllegalArgumentException | NullPointerException e){
            }
            // Any exception leaves page at 0. A failed fetch or a missing grid or pagination block
            // therefore shows the same empty message as a genre with no comics.
            return page;
        }

        @Override
        protected void onPostExecute(Integer aLong) {
            super.onPostExecute(aLong);
            // A count of 0 hides the spinner row and shows the "is empty" text set in onCreate.
            if(aLong==0){
                progress_bar.setVisibility(View.GONE);
                tvemty.setVisibility(View.VISIBLE);
                lnclick.setVisibility(View.GONE);
            }else {
                List<String> listspiner=new ArrayList<>();
                if(aLong!=0){
                    // Labels run from 1 to the count, so a count of 3 gives "1", "2", "3".
                    for (int i=1;i<=aLong;i++){
                        listspiner.add(i+"");
                    }
                    ArrayAdapter<String> adapter=new ArrayAdapter<>(ChiTietTheLoaiActivity.this,R.layout.text_spiner,listspiner);
                    inSpinerChiTietTheLoai.setAdapter(adapter);
                    // A Spinner reports its initial selection once its adapter is set, so page 1
                    // loads without the user choosing it.
                    inSpinerChiTietTheLoai.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            progress_bar.setVisibility(View.VISIBLE);
                            // Spinner position p maps to page p+1, so position 2 requests
                            // linktheloai followed by "page-3/".
                            new AsyntaskTheLoai().execute(linktheloai+"page-"+(position+1)+"/");
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });
                }
            }
        }
    }

    /**
     * Same parsing as the search screen: the text after "page-", with any slash removed, must be
     * only digits, otherwise parseInt throws NumberFormatException.
     */
    private int XulyPages(String page) {
        // For a link ending in "page-12/", the split gives "12/" as the second part, and removing
        // the slash leaves "12".
        String[] suplitss=page.split("page-");
       int pages=Integer.parseInt(suplitss[1].replace("/",""));
        return pages;
    }
}
