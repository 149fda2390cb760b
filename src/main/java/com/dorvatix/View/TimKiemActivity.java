/*
 * Searches the comic site and lists the matches. The toolbar menu supplies a SearchView whose
 * submit percent-encodes the query and starts AsyntaskSearch. That task fetches the site's search
 * page and turns each grid entry into a LatestAndComplate. It reads every entry through the
 * null-tolerant helpers first, attrOf and textOf. onPostExecute either installs a new adapter with
 * the results or shows the not-found text.
 */
package com.dorvatix.View;

import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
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

public class TimKiemActivity extends AppCompatActivity implements SearchView.OnQueryTextListener{

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerSearchView)
    RecyclerView recyclerSearchView;
    /**
     * Stays null until the first search that returns results, and is replaced by a new adapter on
     * each later one.
     */
    AdapterLatesAndComplate adapterLatesAndComplate;
    SearchView searchView;
    /**
     * Holds the encoded form of the most recent submitted query.
     */
    String keyword;
    /**
     * Reused across searches. It is cleared on each submit; the background task builds its own
     * list, so the adapter and this list do not hold the same object.
     */
    private List<LatestAndComplate> itemstimkiem=new ArrayList<>();
    @BindView(R.id.tvemty)
    TextView tvemty;
    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timkiem);
        ButterKnife.bind(this);
        toolbar.setTitle(R.string.search);
        setSupportActionBar(toolbar);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_timkiem,menu);
        MenuItem itSearch= menu.findItem(R.id.itSearch);
        searchView= (SearchView) MenuItemCompat.getActionView(itSearch);
        // Opens the search field expanded, so the user can type right away.
        searchView.setIconified(false);
        searchView.setOnQueryTextListener(this);
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        if(itemstimkiem!=null){
            if (itemstimkiem.size()!=0){
                itemstimkiem.clear();
            }
        }
        progress_bar.setVisibility(View.VISIBLE);
        // The query is percent-encoded for the query string, so "one piece" is sent as
        // "?s=one%20piece".
        keyword=Uri.encode(query);
        new AsyntaskSearch().execute(keyword);
        // Returning false lets the SearchView carry out its default submit handling as well.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Typing starts no search; only a submit does.
        return false;
    }

    private class AsyntaskSearch extends AsyncTask<String,Void,List<LatestAndComplate>>{

        @Override
        protected List<LatestAndComplate> doInBackground(String... strings) {
            // Builds a new list on the worker thread rather than adding into the activity's
            // shared list.
            List<LatestAndComplate> item=new ArrayList<>();
            try {
                // The request address is the base from MainActivity.sharePreferences.getLINK()
                // plus "/?s=" plus the encoded keyword, for example base + "/?s=one%20piece".
                Document document=Jsoup.connect(MainActivity.sharePreferences.getLINK()+"/?s="+strings[0])
                        .header("Accept-Encoding","gzip, deflate")
                        .userAgent("Mozilla/5.0 (Windows NT 6.1; WOW64; rv:23.0) Gecko/20100101 Firefox/23.0")
                        .maxBodySize(0)
                        .timeout(300000).get();
                Element elements=document.selectFirst("div.comics-grid");
                // If the grid is missing or has no children, nothing is added and the list is
                // returned empty.
                if (elements!=null && elements.children().size()!=0){
                    Elements elements1=elements.select("div.entry");
                    for (Element element:elements1) {
                        LatestAndComplate latesAndComplate=new LatestAndComplate();
                        // Each entry's link and content are looked up once and read through the
                        // helpers. A missing part becomes an empty string rather than an
                        // exception, so an entry with no a.chap still gets "Latest Chapter: ".
                        Element link=element.selectFirst("a");
                        Element content=element.selectFirst("div.content");
                        latesAndComplate.setLinkanh(attrOf(first(link,"img"),"src"));
                        latesAndComplate.setLinktruyen(attrOf(link,"href"));
                        latesAndComplate.setTentruyen(attrOf(link,"title"));
                        latesAndComplate.setTheloai(textOf(first(content,"div.genre")));
                        latesAndComplate.setTrangtthai(textOf(first(content,"div.status")));
                        latesAndComplate.setTentapmoinhat("Latest Chapter: "+textOf(first(content,"a.chap")));
                        item.add(latesAndComplate);
                    }
                }
            } catch (IOException e) {
                // An IOException comes from the fetch itself, before any entry is added, so the
                // task returns an empty list and the not-found text appears.
                e.printStackTrace();
            }catch (IllegalArgumentException e){
            }
            return item;
        }

        @Override
        protected void onPostExecute(List<LatestAndComplate> latestAndComplates) {
            super.onPostExecute(latestAndComplates);
            if(latestAndComplates.size()!=0){
                progress_bar.setVisibility(View.GONE);
                tvemty.setVisibility(View.GONE);
                // Each successful search builds a new adapter around the task's own list rather
                // than reusing the earlier one.
                adapterLatesAndComplate=new AdapterLatesAndComplate(TimKiemActivity.this,latestAndComplates);
                RecyclerView.LayoutManager layoutManager=new LinearLayoutManager(TimKiemActivity.this);
                recyclerSearchView.setLayoutManager(layoutManager);
                recyclerSearchView.setAdapter(adapterLatesAndComplate);
                adapterLatesAndComplate.notifyDataSetChanged();
            }else {
                // No adapter exists yet if the first search found nothing
                if (adapterLatesAndComplate!=null){
                    // The shared list is only ever cleared in this class, so this passes the
                    // adapter an empty list.
                    adapterLatesAndComplate.Update(itemstimkiem);
                }
                tvemty.setVisibility(View.VISIBLE);
                progress_bar.setVisibility(View.GONE);
            }
        }
    }

    private int XulyPages(String page) {
        String[] suplitss=page.split("page-");
        int pages=Integer.parseInt(suplitss[1]);
        return pages;
    }

    /**
     * Returns null for a null parent, so chained lookups such as first(content, "div.genre")
     * survive a missing content block.
     */
    private static Element first(Element parent, String css) {
        return parent==null?null:parent.selectFirst(css);
    }

    /**
     * A missing element yields "", so the entry gets an empty field instead of a
     * NullPointerException.
     */
    private static String attrOf(Element e, String attr) {
        return e==null?"":e.attr(attr);
    }

    /**
     * Like attrOf, a missing element gives "" rather than throwing.
     */
    private static String textOf(Element e) {
        return e==null?"":e.text();
    }
}
