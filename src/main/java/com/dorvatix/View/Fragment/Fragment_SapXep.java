/*
 * Shows three comic listings from the site at MainActivity.sharePreferences.getLINK(), switched by
 * three buttons: the top chart from the home page, the latest updates and the completed list. The
 * top chart loads when the fragment first becomes visible. The other two load on the first tap of
 * their button: a page-count task fills that tab's spinner, and each spinner pick runs a list task
 * for the chosen page. The flags isload, isloadlatest and isloadComplate record which loads are
 * still needed; each is cleared when its load starts and set again by its task when that task gets
 * nothing. One progress bar is shared by all tasks, shown when a load starts and hidden by the
 * task that finishes it.
 */
package com.dorvatix.View.Fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvatix.Adapter.AdapterLatesAndComplate;
import com.dorvatix.Adapter.AdapterTopchart;
import com.dorvatix.Object.LatestAndComplate;
import com.dorvatix.Object.TopChart;
import com.dorvatix.R;
import com.dorvatix.View.MainActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Implements OnClickListener so a single onClick handles all three tab buttons, dispatched by view
 * id.
 */
public class Fragment_SapXep extends Fragment implements View.OnClickListener{
    @BindView(R.id.btntop)
    Button btntop;
    @BindView(R.id.btnlatest)
    Button btnlatest;
    @BindView(R.id.btncomplate)
    Button btncomplate;
    @BindView(R.id.recyclerTop)
    RecyclerView recyclerTop;
    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;
    @BindView(R.id.ntTop)
    NestedScrollView ntTop;
    @BindView(R.id.ntlatest)
    NestedScrollView ntlatest;
    @BindView(R.id.ntcomplate)
    NestedScrollView ntcomplate;
    @BindView(R.id.recyclerlates)
    RecyclerView recyclerlates;
    @BindView(R.id.recyclercomplate)
    RecyclerView recyclercomplate;
    @BindView(R.id.inSpinerComplate)
    Spinner inSpinerComplate;
    @BindView(R.id.lnSpinerComplate)
    LinearLayout lnSpinerComplate;
    @BindView(R.id.lnSpinerLatest)
    LinearLayout lnSpinerLatest;
    @BindView(R.id.inSpinerLatest)
    Spinner inSpinerLatest;
    /**
     * True until the top chart is requested; AsyntaskTop sets it back when the chart comes back
     * empty.
     */
    private boolean isload = true;
    /**
     * True until the latest-update page count is requested; GetPagerLatest sets it back when the
     * count is 0.
     */
    private boolean isloadlatest = true;
    /**
     * True until the completed-list page count is requested; GetPagerComplate sets it back when
     * the count is 0.
     */
    private boolean isloadComplate = true;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public Fragment_SapXep() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sapxep,container,false);
        ButterKnife.bind(this,view);
        // The fragment itself is the listener for all three buttons.
        btntop.setOnClickListener(this);
        btnlatest.setOnClickListener(this);
        btncomplate.setOnClickListener(this);
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the first visible call starts the chart load; clearing isload keeps later
        // visibility changes from starting another until AsyntaskTop sets it back.
        if(isVisibleToUser && isload){
            new AsyntaskTop().execute();
            isload = false;
        }
    }
    @Override
    public void onClick(View view) {
        // Each case colours its own button redtextsearch and the other two bluetext, shows its own
        // scroll view and hides the other two, and shows only its own spinner row; the top chart
        // has no spinner.
        switch (view.getId()){
            case R.id.btntop:{
                btntop.setTextColor(getResources().getColor(R.color.redtextsearch));
                btnlatest.setTextColor(getResources().getColor(R.color.bluetext));
                btncomplate.setTextColor(getResources().getColor(R.color.bluetext));
                ntTop.setVisibility(View.VISIBLE);
                ntlatest.setVisibility(View.GONE);
                ntcomplate.setVisibility(View.GONE);
                lnSpinerLatest.setVisibility(View.GONE);
                lnSpinerComplate.setVisibility(View.GONE);
                break;
            }
            case R.id.btnlatest:{
                btntop.setTextColor(getResources().getColor(R.color.bluetext));
                btnlatest.setTextColor(getResources().getColor(R.color.redtextsearch));
                btncomplate.setTextColor(getResources().getColor(R.color.bluetext));
                ntTop.setVisibility(View.GONE);
                ntlatest.setVisibility(View.VISIBLE);
                ntcomplate.setVisibility(View.GONE);
                lnSpinerLatest.setVisibility(View.VISIBLE);
                lnSpinerComplate.setVisibility(View.GONE);
                // The page count is fetched on the first tap, or again after a count of 0; later
                // taps only switch visibility and keep the list already loaded.
                if(isloadlatest){
                    progress_bar.setVisibility(View.VISIBLE);
                    new GetPagerLatest().execute();
                    isloadlatest = false;
                }
                break;
            }
            case R.id.btncomplate:{
                btntop.setTextColor(getResources().getColor(R.color.bluetext));
                btnlatest.setTextColor(getResources().getColor(R.color.bluetext));
                btncomplate.setTextColor(getResources().getColor(R.color.redtextsearch));
                ntTop.setVisibility(View.GONE);
                ntlatest.setVisibility(View.GONE);
                ntcomplate.setVisibility(View.VISIBLE);
                lnSpinerLatest.setVisibility(View.GONE);
                lnSpinerComplate.setVisibility(View.VISIBLE);
                // Same lazy rule as the latest tab, using isloadComplate and GetPagerComplate.
                if(isloadComplate){
                    progress_bar.setVisibility(View.VISIBLE);
                    new GetPagerComplate().execute();
                    isloadComplate = false;
                }
                break;
            }
            default:break;
        }
    }

    /**
     * Same parsing as the full-color screen: ".../page-12" gives 12. Any failure throws an
     * exception the callers catch, and the page count stays 0.
     */
    private int XulyPages(String page){
        String[] temp = page.split("page-");
        return Integer.parseInt(temp[1].split("/")[0]);
    }

    /*
    Top chart
     */
    private class AsyntaskTop extends AsyncTask<Void,Void, List<TopChart>>{
        List<TopChart> items = new ArrayList<>();
        @Override
        protected List<TopChart> doInBackground(Void... voids) {
            try {
                Document document = Jsoup.connect(MainActivity.sharePreferences.getLINK()).header("Accept-Encoding", "gzip, deflate").userAgent("Mozilla/5.0 (Windows NT 6.1; WOW64; rv:23.0) Gecko/20100101 Firefox/23.0").maxBodySize(0).timeout(300000).get();
                // A missing "div.top-wrapper" gives a null pointer exception, which is caught
                // by the handlers below.
                Elements elements = document.selectFirst("div.top-wrapper").select("div.entry");
                for (Element element: elements){
                    TopChart topChart = new TopChart();
                    // Every field comes from the entry's "div.long" block: link and title from its
                    // first link, image from the thumbnail inside that link, and chapter and genre
                    // from "div.content"; unlike the list tasks, the chapter text gets no "Latest
                    // Chapter: " prefix.
                    topChart.setLinktruyen(element.selectFirst("div.long").selectFirst("a").attr("href"));
                    topChart.setTentruyen(element.selectFirst("div.long").selectFirst("a").attr("title"));
                    topChart.setLinkanh(element.selectFirst("div.long").selectFirst("a").selectFirst("div.thumb").selectFirst("img").attr("src"));
                    topChart.setTentapmoinhat(element.selectFirst("div.long").selectFirst("div.content").selectFirst("a.chap").text());
                    topChart.setTheloai(element.selectFirst("div.long").selectFirst("div.content").selectFirst("div.genre").text());
                    items.add(topChart);
                }
            }catch (IOException e){
                // A failed request is printed and the list returned so far, usually empty, is
                // shown or skipped below.
                e.printStackTrace();
            }catch (IllegalArgumentException | NullPointerException e){
            }
            return items;
        }

        @Override
        protected void onPostExecute(List<TopChart> topCharts) {
            super.onPostExecute(topCharts);
            // An empty chart hides the progress bar, and the chart is fetched again the next
            // time the tab becomes visible.
            if(topCharts.size() == 0){
                progress_bar.setVisibility(View.GONE);
                isload = true;
            }
            // A non-empty chart gets a new adapter and layout manager on recyclerTop.
            if(topCharts.size() != 0){
                progress_bar.setVisibility(View.GONE);
                AdapterTopchart adapterTopchart = new AdapterTopchart(getContext(),topCharts);
                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
                recyclerTop.setLayoutManager(layoutManager);
                recyclerTop.setAdapter(adapterTopchart);
                adapterTopchart.notifyDataSetChanged();
            }
        }
    }

    /*
    Lates
    * */
    private class GetPagerLatest extends AsyncTask<Void,Void,Integer>{
        /**
         * Starts at 0, so any caught exception makes the task return 0.
         */
        int pagelatest = 0;
        @Override
        protected Integer doInBackground(Void... voids) {
            try{
                Document document = Jsoup.connect(MainActivity.sharePreferences.getLINK() + "/latest-update/").header("Accept-Encoding", "gzip, deflate").userAgent("Mozilla/5.0 (Windows NT 6.1; WOW64; rv:23.0) Gecko/20100101 Firefox/23.0").maxBodySize(0).timeout(300000).get();
                // The last pagination block is used when the page has more than one; if none
                // exists, last() is null and the next call throws an exception caught below.
                Element element = document.select("div.pagination").last();
                // For example an href of ".../latest-update/page-25/" gives 25 through XulyPages;
                // an href without "page-" has no temp[1] there, and the resulting
                // IndexOutOfBoundsException is caught.
                pagelatest = XulyPages(element.select("a.next.page-numbers").last().attr("href"));
            }catch (IOException e){
                e.printStackTrace();
            }catch (IllegalArgumentException | NullPointerException | IndexOutOfBoundsException e){
            }
            return pagelatest;
        }

        @Override
        protected void onPostExecute(Integer integer) {
            super.onPostExecute(integer);
            // The spinner is filled only for a positive count, 1..n; a failed fetch leaves it
            // empty, hides the progress bar and lets the next tap fetch again.
            if(integer == 0){
                progress_bar.setVisibility(View.GONE);
                isloadlatest = true;
            }
            // The ArrayAdapter needs a context, so the spinner is filled only while the fragment
            // is attached.
            if(integer != 0 && getContext() != null){
                List<String> listspiner = new ArrayList<>();
                if(integer != 0){
                    // Pages are listed from 1 up to the count, so 4 pages give "1" to "4".
                    for (int i = 1; i <= integer; i++) {
                        listspiner.add(""+i);
                    }
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(),R.layout.text_spiner,listspiner);
                    inSpinerLatest.setAdapter(adapter);
                    // After the adapter is set, the spinner's initial selection of position 0
                    // usually loads page 1 at once.
                    inSpinerLatest.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            progress_bar.setVisibility(View.VISIBLE);
                            // Position i asks for page i+1, e.g. position 2 requests
                            // ".../latest-update/page-3/".
                            new AsyntaskLatest().execute(MainActivity.sharePreferences.getLINK() + "/latest-update/page-"+(i+1)+"/");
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
     * Parses one latest-update page, given as strings[0], into LatestAndComplate entries for
     * recyclerlates.
     */
    private class AsyntaskLatest extends AsyncTask<String,Void, List<LatestAndComplate>>{
        List<LatestAndComplate> items = new ArrayList<>();
        @Override
        protected List<LatestAndComplate> doInBackground(String... strings) {
            try {
                Document document = Jsoup.connect(strings[0]).header("Accept-Encoding", "gzip, deflate").userAgent("Mozilla/5.0 (Windows NT 6.1; WOW64; rv:23.0) Gecko/20100101 Firefox/23.0").maxBodySize(0).timeout(300000).get();
                // selectFirst returns null when the page has no grid, so the next line throws a
                // NullPointerException that is caught and leaves the list empty.
                Element element = document.selectFirst("div.comics-grid");
                Elements elements = element.select("div.entry");
                for (Element element1 : elements) {
                    LatestAndComplate andComplate = new LatestAndComplate();
                    // Image, story link and title come from the entry's first link; genre, status
                    // and chapter come from "div.content", and the chapter gets the "Latest
                    // Chapter: " prefix.
                    andComplate.setLinkanh(element1.selectFirst("a").selectFirst("img").attr("src"));
                    andComplate.setLinktruyen(element1.selectFirst("a").attr("href"));
                    andComplate.setTentruyen(element1.selectFirst("a").attr("title"));
                    andComplate.setTheloai(element1.selectFirst("div.content").selectFirst("div.genre").text());
                    andComplate.setTrangtthai(element1.selectFirst("div.content").selectFirst("div.status").text());
                    andComplate.setTentapmoinhat("Latest Chapter: "+element1.selectFirst("div.content").selectFirst("a.chap").text());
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
            // An empty result leaves the progress bar shown and the earlier list in place.
            if(latestAndComplates.size() != 0){
                progress_bar.setVisibility(View.GONE);
                // A new adapter and layout manager replace the previous page's list instead of
                // appending to it.
                AdapterLatesAndComplate adapterLatesAndComplate = new AdapterLatesAndComplate(getContext(),latestAndComplates);
                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
                recyclerlates.setLayoutManager(layoutManager);
                recyclerlates.setAdapter(adapterLatesAndComplate);
                adapterLatesAndComplate.notifyDataSetChanged();
            }
        }
    }

    /*
    Complate
     */

    private class GetPagerComplate extends AsyncTask<Void,Void,Integer>{
        int pagelatest = 0;
        @Override
        protected Integer doInBackground(Void... voids) {
            try{
                Document document = Jsoup.connect(MainActivity.sharePreferences.getLINK() + "/completed/").header("Accept-Encoding", "gzip, deflate").userAgent("Mozilla/5.0 (Windows NT 6.1; WOW64; rv:23.0) Gecko/20100101 Firefox/23.0").maxBodySize(0).timeout(300000).get();
                // When the page has several pagination blocks the last one is used; with none,
                // last() is null and the caught NullPointerException leaves 0.
                Element element = document.select("div.pagination").last();
                pagelatest = XulyPages(element.select("a.next.page-numbers").last().attr("href"));
            }catch (IOException e){
                e.printStackTrace();
            }catch (IllegalArgumentException | NullPointerException | IndexOutOfBoundsException e){
            }
            return pagelatest;
        }

        @Override
        protected void onPostExecute(Integer integer) {
            super.onPostExecute(integer);
            // A count of 0 hides the progress bar and lets the next tap on the completed button
            // fetch the count again.
            if(integer == 0){
                progress_bar.setVisibility(View.GONE);
                isloadComplate = true;
            }
            if(integer != 0 && getContext() != null){
                List<String> listspiner = new ArrayList<>();
                if(integer != 0){
                    for (int i = 1; i <= integer; i++) {
                        listspiner.add(""+i);
                    }
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(),R.layout.text_spiner,listspiner);
                    inSpinerComplate.setAdapter(adapter);
                    // After the adapter is set, the spinner's initial selection usually loads the
                    // first completed page without a tap.
                    inSpinerComplate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            progress_bar.setVisibility(View.VISIBLE);
                            // Position i asks for page i+1, e.g. position 0 requests
                            // ".../completed/page-1/".
                            new AsyntaskComplate().execute(MainActivity.sharePreferences.getLINK() + "/completed/page-"+(i+1)+"/");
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
     * Parses one completed-list page, given as strings[0], into LatestAndComplate entries for
     * recyclercomplate; entries read before a failure are still returned.
     */
    private class AsyntaskComplate extends AsyncTask<String,Void, List<LatestAndComplate>>{
        List<LatestAndComplate> items = new ArrayList<>();
        @Override
        protected List<LatestAndComplate> doInBackground(String... strings) {
            try {
                Document document = Jsoup.connect(strings[0]).header("Accept-Encoding", "gzip, deflate").userAgent("Mozilla/5.0 (Windows NT 6.1; WOW64; rv:23.0) Gecko/20100101 Firefox/23.0").maxBodySize(0).timeout(300000).get();
                // A missing grid makes the next line throw a NullPointerException, which is caught
                // and yields an empty list.
                Element element = document.selectFirst("div.comics-grid");
                Elements elements = element.select("div.entry");
                for (Element element1 : elements) {
                    LatestAndComplate andComplate = new LatestAndComplate();
                    // Fields are read as in the latest list: from the first link and from
                    // "div.content", with the chapter text prefixed by "Latest Chapter: ".
                    andComplate.setLinkanh(element1.selectFirst("a").selectFirst("img").attr("src"));
                    andComplate.setLinktruyen(element1.selectFirst("a").attr("href"));
                    andComplate.setTentruyen(element1.selectFirst("a").attr("title"));
                    andComplate.setTheloai(element1.selectFirst("div.content").selectFirst("div.genre").text());
                    andComplate.setTrangtthai(element1.selectFirst("div.content").selectFirst("div.status").text());
                    andComplate.setTentapmoinhat("Latest Chapter: "+element1.selectFirst("div.content").selectFirst("a.chap").text());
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
            // An empty result changes nothing, so the progress bar stays shown.
            if(latestAndComplates.size() != 0){
                progress_bar.setVisibility(View.GONE);
                AdapterLatesAndComplate adapterLatesAndComplate = new AdapterLatesAndComplate(getContext(),latestAndComplates);
                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
                // Setting a new adapter replaces whatever page was shown before.
                recyclercomplate.setLayoutManager(layoutManager);
                recyclercomplate.setAdapter(adapterLatesAndComplate);
                adapterLatesAndComplate.notifyDataSetChanged();
            }
        }
    }

}
