/*
 * Fills a screen with an auto-advancing image slider and two grids of entries, each read from the
 * configured site. The first time the fragment becomes visible it creates the Handler and starts
 * AsyntaskSlide. Each task's onPostExecute starts the next one, so the slider, AsyntaskPopu and
 * AsyntaskLatestUpdate sections come from three separate downloads of the same page, in that
 * order. A runnable advances the shared page index every six seconds, onPageSelected keeps that
 * index in step with manual swipes, and onResume and onPause start and stop the timer. Each
 * section hides its own progress bar only when it found at least one entry.
 */
package com.dorvatix.View.Fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvatix.Adapter.AdapterLatestUpdate;
import com.dorvatix.Adapter.AdapterPopu;
import com.dorvatix.Adapter.AdapterSlider;
import com.dorvatix.Object.Popumanga;
import com.dorvatix.Object.SliderTrangChu;
import com.dorvatix.R;
import com.dorvatix.View.MainActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class Fragment_TrangChu extends Fragment {
    /**
     * Created only on the first visible load. Until then, onResume and onPause reach it inside try
     * blocks that ignore the failure.
     */
    private Handler handler;
    Runnable runnable;
    /**
     * delay is the slider interval in milliseconds. page is the index of the slide shown, starting
     * at 0, and both the runnable and the page listener write it.
     */
    private int delay=6000,page;
    /**
     * Null until the slider download returns at least one slide.
     */
    AdapterSlider adapterSlider;
    @BindView(R.id.ViewpagerTop)
    ViewPager ViewpagerTop;
    @BindView(R.id.recyclerPopu)
    RecyclerView recyclerPopu;
    @BindView(R.id.recyclerupdate)
    RecyclerView recyclerupdate;
    /**
     * True until the first load starts, so the chain of three downloads runs once per instance.
     */
    private boolean isload=true;
    @BindView(R.id.progress_bar1)
    ProgressBar progress_bar1;
    @BindView(R.id.progress_bar2)
    ProgressBar progress_bar2;
    @BindView(R.id.progress_bar3)
    ProgressBar progress_bar3;
    /**
     * The runnable is only built here, not posted; scheduling happens in onResume.
     */
    public Fragment_TrangChu() {
        // advances the slider one page every delay ms, wrapping back to the first page
        runnable = new Runnable() {
            @Override
            public void run() {
                // While adapterSlider is still null, getCount throws and the catch ignores it. The
                // finally block re-posts anyway, so the timer keeps polling every delay until the
                // slider exists.
                try{
                    // Wraps when page equals getCount()-1, the last valid index, resetting to 0.
                    if (adapterSlider.getCount()-1==page){
                        page=0;
                    }else {
                        // With four slides, page 1 becomes 2 here, while page 3 took the branch
                        // above and became 0.
                        page++;
                    }
                    // Passing true animates the change. It also fires onPageSelected, which writes
                    // the same value back into page.
                    ViewpagerTop.setCurrentItem(page,true);
                }catch (Exception exx){

                }finally {
                    // Re-posting in finally keeps the loop going even when the step above fails;
                    // only the removeCallbacks in onPause stops it.
                    handler.postDelayed(this, delay);
                }
            }
        };
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_trangchu, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The Handler is created before the first task starts, so onResume calls from this point
        // on can schedule the slider.
        if (isVisibleToUser&& isload){
            handler=new Handler();
            new AsyntaskSlide().execute();
            isload=false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try{
            // Posts the first slider step after delay. If the handler does not exist yet, the call
            // throws and is ignored, so this resume schedules no step.
            handler.postDelayed(runnable,delay);
        }catch (Exception e){

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
        // Removes any pending slider step so the timer does not run while the fragment is paused;
        // like onResume, it ignores a missing handler.
        handler.removeCallbacks(runnable);}catch (Exception e){

        }
    }

    private class AsyntaskSlide extends AsyncTask<Void,Void,List<SliderTrangChu>>{
        /**
         * Kept as a field so that slides parsed before an exception are still returned.
         */
        List<SliderTrangChu> items=new ArrayList<>();
        @Override
        protected List<SliderTrangChu> doInBackground(Void... voids) {
            try {
                // All three tasks use the same request settings: the base link from MainActivity's
                // preferences, no body size limit, and a five-minute timeout.
                Document doc = Jsoup.connect(MainActivity.sharePreferences.getLINK()).header("Accept-Encoding", "gzip, deflate").userAgent("Mozilla/5.0 (Windows NT 6.1; WOW64; rv:23.0) Gecko/20100101 Firefox/23.0").maxBodySize(0).timeout(300000).get();
                // A missing slides block makes selectFirst return null and leaves the slider empty.
                Element div_topManga = doc.selectFirst("div.slides");
                Elements a_topmanga= div_topManga != null ? div_topManga.select("a.entry") : new Elements();
                for (Element a:a_topmanga){
                    SliderTrangChu slide = new SliderTrangChu();
                    // From each a.entry this takes an img src as the image, and the anchor's href
                    // and title as link and name; a missing attribute gives an empty string.
                    slide.setLinkanh(a.select("img").attr("src"));
                    slide.setLinktruyen(a.attr("href"));
                    slide.setTentruyen(a.attr("title"));
                    items.add(slide);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {

            }
            return items;
        }

        @Override
        protected void onPostExecute(List<SliderTrangChu> slideTrangChu) {
            super.onPostExecute(slideTrangChu);
            // sections load one after another: slider, then popular, then latest updates
            new AsyntaskPopu().execute();
            // The next download was already started above, so an empty slider result does not hold
            // up the other sections. In that case progress_bar1 stays visible and adapterSlider
            // stays null.
            if (slideTrangChu.size()!=0) {
                progress_bar1.setVisibility(View.GONE);
                adapterSlider = new AdapterSlider(getContext(), slideTrangChu);
                ViewpagerTop.setAdapter(adapterSlider);
                // Setting the offscreen limit to the number of slides keeps every slide page alive
                // once it is built.
                ViewpagerTop.setOffscreenPageLimit(slideTrangChu.size());
                ViewpagerTop.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Keeping page in step with the selected item lets the timer continue from
                        // wherever a swipe left off.
                        page = position;
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
            }
        }
    }
    private class AsyntaskPopu extends AsyncTask<Void,Void,List<Popumanga>>{
        List<Popumanga> items=new ArrayList<>();
        @Override
        protected List<Popumanga> doInBackground(Void... voids) {
            try {
                Document doc = Jsoup.connect(MainActivity.sharePreferences.getLINK()).header("Accept-Encoding", "gzip, deflate").userAgent("Mozilla/5.0 (Windows NT 6.1; WOW64; rv:23.0) Gecko/20100101 Firefox/23.0").maxBodySize(0).timeout(300000).get();
                Element div_POPULAR_MANGA_TODAY = doc.selectFirst("div.comics-flex.style-1");
                Elements entrys = div_POPULAR_MANGA_TODAY != null ? div_POPULAR_MANGA_TODAY.select("div.entry.vertical") : new Elements();
                for (Element manga : entrys){
                    // Each entry needs an a.thumb with an img and an a.chap; an entry missing one
                    // is skipped.
                    if (manga.selectFirst("a.thumb") == null || manga.selectFirst("a.thumb").selectFirst("img") == null || manga.selectFirst("a.chap") == null) continue;
                    Popumanga item_manga = new Popumanga();
                    // Each selectFirst call searches the entry again; the check above guarantees
                    // none of them returns null here.
                    item_manga.setLinktruyen(manga.selectFirst("a.thumb").attr("href"));
                    item_manga.setTentruyen(manga.selectFirst("a.thumb").attr("title"));
                    item_manga.setLinkanh(manga.selectFirst("a.thumb").selectFirst("img").attr("src"));
                    item_manga.setTapmoinhat(manga.selectFirst("a.chap").text());
                    items.add(item_manga);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {

            }
            return items;
        }

        @Override
        protected void onPostExecute(List<Popumanga> popumangas) {
            super.onPostExecute(popumangas);
            // Started before the size check, so AsyntaskLatestUpdate runs even when no entries
            // were found here.
            new AsyntaskLatestUpdate().execute();
            if (popumangas.size()!=0) {
                progress_bar2.setVisibility(View.GONE);
                AdapterPopu adapterPopu = new AdapterPopu(getContext(), popumangas);
                // Two columns, scrolling vertically, not reversed; the grid in
                // AsyntaskLatestUpdate uses the same layout.
                RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getActivity(), 2, LinearLayoutManager.VERTICAL, false);
                recyclerPopu.setLayoutManager(layoutManager);
                recyclerPopu.setAdapter(adapterPopu);
                adapterPopu.notifyDataSetChanged();
            }
        }
    }
    private class AsyntaskLatestUpdate extends AsyncTask<Void,Void,List<Popumanga>>{
        List<Popumanga> items=new ArrayList<>();
        @Override
        protected List<Popumanga> doInBackground(Void... voids) {
            try {
                Document doc = Jsoup.connect(MainActivity.sharePreferences.getLINK()).header("Accept-Encoding", "gzip, deflate").userAgent("Mozilla/5.0 (Windows NT 6.1; WOW64; rv:23.0) Gecko/20100101 Firefox/23.0").maxBodySize(0).timeout(300000).get();
                // Differs from AsyntaskPopu only in reading the style-2 container and horizontal
                // entries, and in taking the episode text from div.content instead of a.chap.
                Element div_POPULAR_MANGA_TODAY = doc.selectFirst("div.comics-flex.style-2");
                Elements entrys = div_POPULAR_MANGA_TODAY != null ? div_POPULAR_MANGA_TODAY.select("div.entry.horizontal") : new Elements();
                for (Element manga : entrys){
                    // Entries missing a.thumb, its img or div.content are skipped, so no attr or
                    // text call below runs on null.
                    if (manga.selectFirst("a.thumb") == null || manga.selectFirst("a.thumb").selectFirst("img") == null || manga.selectFirst("div.content") == null) continue;
                    Popumanga item_manga = new Popumanga();
                    item_manga.setLinktruyen(manga.selectFirst("a.thumb").attr("href"));
                    item_manga.setTentruyen(manga.selectFirst("a.thumb").attr("title"));
                    item_manga.setLinkanh(manga.selectFirst("a.thumb").selectFirst("img").attr("src"));
                    item_manga.setTapmoinhat(manga.selectFirst("div.content").text());
                    items.add(item_manga);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {

            }
            return items;
        }

        @Override
        protected void onPostExecute(List<Popumanga> popumangas) {
            super.onPostExecute(popumangas);
            // This is the last task in the chain, so it starts no further download. On an empty
            // result progress_bar3 stays visible.
            if (popumangas.size()!=0){
                progress_bar3.setVisibility(View.GONE);
                AdapterLatestUpdate adapterLatestUpdate = new AdapterLatestUpdate(getContext(),popumangas);
                RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getActivity(),2,LinearLayoutManager.VERTICAL,false);
                recyclerupdate.setLayoutManager(layoutManager);
                recyclerupdate.setAdapter(adapterLatestUpdate);
                adapterLatestUpdate.notifyDataSetChanged();
            }
        }
    }
}
