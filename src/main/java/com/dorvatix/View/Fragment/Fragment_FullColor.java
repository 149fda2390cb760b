/*
 * Shows the full-color genre listing from the site at MainActivity.sharePreferences.getLINK(),
 * fetched with Jsoup on background threads. The first time the fragment becomes visible,
 * AsyntaskGetpageFullColor reads how many pages the genre has and fills the spinner with one entry
 * per page. Picking an entry starts AsyntaskFullcolor for that page, and its parsed entries
 * replace the RecyclerView's contents. The isload flag is shared by setUserVisibleHint and the
 * page-count task, so the count is fetched once and fetched again only after a failed attempt.
 * Both tasks' onPostExecute methods work on the views that ButterKnife binds in onCreateView.
 */
package com.dorvatix.View.Fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvatix.Adapter.AdapterLatesAndComplate;
import com.dorvatix.Object.LatestAndComplate;
import com.dorvatix.R;
import com.dorvatix.View.MainActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class Fragment_FullColor extends Fragment {
    @BindView(R.id.recycler_ChiTietTheLoai)
    RecyclerView recycler_ChiTietTheLoai;
    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;
    @BindView(R.id.inSpinerChiTietTheLoai)
    Spinner inSpinerChiTietTheLoai;
    /**
     * True while the page count still has to be fetched; cleared when a fetch starts and set back
     * by the count task when it gets no usable count or the fragment has no context.
     */
    private boolean isload = true;


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_fullcolor, container, false);
        // Fills every @BindView field from the inflated view; the tasks below use those fields.
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only a visible call with isload set starts the count task, and clearing the flag right
        // after execute stops later visibility changes from starting a second one.
        if(isVisibleToUser && isload){
            new AsyntaskGetpageFullColor().execute();
            isload = false;
        }
    }

    /**
     * Returns the genre's page count from a background thread, or 0 when the page could not be
     * loaded or parsed.
     */
    private class AsyntaskGetpageFullColor extends AsyncTask<Void,Void,Integer>{
        /**
         * Starts at 0, so any caught exception leaves 0 as the task's result.
         */
        int page = 0;
        @Override
        protected Integer doInBackground(Void... voids) {
            try {
                // maxBodySize(0) removes Jsoup's body size limit and the timeout is 300000 ms,
                // five minutes; an IOException is printed and the count stays 0.
                Document document = Jsoup.connect(MainActivity.sharePreferences.getLINK() + "/genre/full-color/").header("Accept-Encoding", "gzip, deflate").userAgent("Mozilla/5.0 (Windows NT 6.1; WOW64; rv:23.0) Gecko/20100101 Firefox/23.0").maxBodySize(0).timeout(300000).get();
                // When no link matches the genre has a single page; a link without "page-" makes
                // XulyPages throw, and
                // NumberFormatException is an IllegalArgumentException, so page stays 0.
                Element next = document.select("a.next.page-numbers").last();
                // For example a last "next" link of ".../genre/full-color/page-7/" gives a count
                // of 7.
                page = next == null ? 1 : XulyPages(next.attr("href"));
            }catch (IOException e){
                e.printStackTrace();
            }catch (IllegalArgumentException e){
            }
            return page;
        }

        @Override
        protected void onPostExecute(Integer integer) {
            super.onPostExecute(integer);
            // Zero means the count could not be read, so the spinner stays empty until the page is
            // shown again and the count is fetched again.
            if(getContext() == null || integer == 0){
                isload = true;
                return;
            }
            if(integer != 0){
                List<String> listspiner = new ArrayList<>();
                if(integer != 0){
                    // One text entry per page, starting at 1, so a count of 3 gives "1", "2" and
                    // "3".
                    for (int i = 1; i <= integer; i++) {
                        listspiner.add(""+i);
                    }
                // Each spinner row is drawn with the R.layout.text_spiner layout.
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(),R.layout.text_spiner,listspiner);
                inSpinerChiTietTheLoai.setAdapter(adapter);
                    // Android spinners report their initial selection after an adapter is set, so
                    // page 1 is usually loaded without a tap.
                    inSpinerChiTietTheLoai.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            progress_bar.setVisibility(View.VISIBLE);
                            // Position i asks for page i+1, e.g. position 0 requests
                            // ".../genre/full-color/page-1/"; each pick starts a new task.
                            new AsyntaskFullcolor().execute(MainActivity.sharePreferences.getLINK() + "/genre/full-color/page-"+(i+1)+"/");
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });
                }
            }
        }
    }

    /**
     * Takes the number after "page-" in a link, e.g. ".../page-12/" splits into [".../", "12/"].
     * Anything from the first "/" after the number is dropped before Integer.parseInt, so "12/"
     * gives 12.
     */
    private int XulyPages(String page){
        String[] temp = page.split("page-");
        return Integer.parseInt(temp[1].split("/")[0]);
    }
    /**
     * Loads the listing page given as strings[0] and turns each "div.entry" inside
     * "div.comics-grid" into a LatestAndComplate.
     */
    private class AsyntaskFullcolor extends AsyncTask<String,Void,List<LatestAndComplate>>{
        /**
         * A field rather than a local, so entries parsed before an exception are still returned.
         */
        List<LatestAndComplate> items = new ArrayList<>();
        @Override
        protected List<LatestAndComplate> doInBackground(String... strings) {
            try {
                Document document = Jsoup.connect(strings[0]).header("Accept-Encoding", "gzip, deflate").userAgent("Mozilla/5.0 (Windows NT 6.1; WOW64; rv:23.0) Gecko/20100101 Firefox/23.0").maxBodySize(0).timeout(300000).get();
                // selectFirst returns null when the grid or a field is missing, and the resulting
                // null pointer exception is caught below.
                Element element = document.selectFirst("div.comics-grid");
                Elements elements = element.select("div.entry");
                for (Element element1 : elements) {
                    LatestAndComplate andComplate = new LatestAndComplate();
                    // The entry's first link gives the image src, story link and title;
                    // "div.content" gives genre, status and newest chapter, the last prefixed with
                    // "Latest Chapter: ".
                    andComplate.setLinkanh(element1.selectFirst("a").selectFirst("img").attr("src"));
                    andComplate.setLinktruyen(element1.selectFirst("a").attr("href"));
                    andComplate.setTentruyen(element1.selectFirst("a").attr("title"));
                    andComplate.setTheloai(element1.selectFirst("div.content").selectFirst("div.genre").text());
                    andComplate.setTrangtthai(element1.selectFirst("div.content").selectFirst("div.status").text());
                    andComplate.setTentapmoinhat("Latest Chapter: " + element1.selectFirst("div.content").selectFirst("a.chap").text());
                    items.add(andComplate);
                }
            }catch (IOException e){
                e.printStackTrace();
            }catch (IllegalArgumentException | NullPointerException e){
            }
            return items;
        }

        @Override
        protected void onPostExecute(List<LatestAndComplate> latestAndComplates) {
            super.onPostExecute(latestAndComplates);
            // An empty result changes nothing, so the progress bar stays shown and the previous
            // page stays listed.
            if(latestAndComplates.size() != 0){
                progress_bar.setVisibility(View.GONE);
                // A new adapter and layout manager are set on each load, so a page replaces the
                // one before instead of being appended.
                AdapterLatesAndComplate adapterLatesAndComplate = new AdapterLatesAndComplate(getContext(),latestAndComplates);
                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
                recycler_ChiTietTheLoai.setLayoutManager(layoutManager);
                recycler_ChiTietTheLoai.setAdapter(adapterLatesAndComplate);
                adapterLatesAndComplate.notifyDataSetChanged();
            }
        }
    }

}
