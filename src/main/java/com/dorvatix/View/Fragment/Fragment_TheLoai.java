/*
 * Loads a list of Theloai items from the configured site the first time the fragment becomes
 * visible, and shows them in a three-column grid. onCreateView binds the recycler and progress
 * bar. setUserVisibleHint then starts one background task, guarded by isload so later visibility
 * changes do not reload. The task downloads the page, turns the entries of one submenu into
 * Theloai objects, and hands the list back to the UI thread, which installs the adapter only when
 * at least one item was found.
 */
package com.dorvatix.View.Fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvatix.Adapter.AdapterTheLoai;
import com.dorvatix.Object.Theloai;
import com.dorvatix.R;
import com.dorvatix.View.MainActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class Fragment_TheLoai extends Fragment {
    @BindView(R.id.recycler_theloai)
    RecyclerView recycler_theloai;
    /**
     * True until the first load starts; switching it to false makes the load run once per fragment
     * instance.
     */
    private boolean isload=true;
    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_theloai, container, false);
        ButterKnife.bind(this, view);
        return view;
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Both the hint and the flag must be true, so hiding the page or showing it again later
        // does nothing.
        if (isVisibleToUser&& isload){
            new AsyntaskTheloai().execute();
            isload=false;
        }
    }
    private class AsyntaskTheloai extends AsyncTask<Void,Void,List<Theloai>>{
        /**
         * Held as a field so that any items added before an exception are still what
         * doInBackground returns.
         */
        List<Theloai> items=new ArrayList<>();
        @Override
        protected List<Theloai> doInBackground(Void... voids) {
            try {
                // Runs on the background thread and requests the base link stored in
                // MainActivity's preferences. maxBodySize(0) removes Jsoup's body size limit, and
                // the timeout is 300000 ms, which is five minutes.
                Document doc = Jsoup.connect(MainActivity.sharePreferences.getLINK()).header("Accept-Encoding", "gzip, deflate").userAgent("Mozilla/5.0 (Windows NT 6.1; WOW64; rv:23.0) Gecko/20100101 Firefox/23.0").maxBodySize(0).timeout(300000).get();
                // If the menu item or its submenu is not found, selectFirst returns null and the
                // list stays empty.
                Element target_theloai = doc.selectFirst("li.menu-item.menu-item-type-custom.menu-item-has-children.menu-item-object-custom.menu-item-3");
                Element sub_menu = target_theloai == null ? null : target_theloai.selectFirst("ul.sub-menu");
                Elements list_theloai = sub_menu == null ? new Elements() : sub_menu.select("li");
                for (Element theloai:list_theloai){
                    Theloai item_theloai=new Theloai();
                    item_theloai.setTentheloai(theloai.text());
                    // The href is appended to the base link as plain text, so a base B and an href
                    // of /x give B/x. If there is no a element the attribute is empty and the link
                    // is just the base.
                    item_theloai.setLinktheloai(MainActivity.sharePreferences.getLINK()+theloai.select("a").attr("href"));
                    items.add(item_theloai);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {

            }
            return items;
        }

        @Override
        protected void onPostExecute(List<Theloai> popumangas) {
            super.onPostExecute(popumangas);
            // On an empty list the progress bar stays visible and the recycler is left without an
            // adapter.
            if (popumangas.size()!=0) {
                progress_bar.setVisibility(View.GONE);
                AdapterTheLoai adapterTheLoai = new AdapterTheLoai(getContext(), popumangas);
                // Three columns, scrolling vertically, not reversed.
                RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getActivity(), 3, LinearLayoutManager.VERTICAL, false);
                recycler_theloai.setLayoutManager(layoutManager);
                recycler_theloai.setAdapter(adapterTheLoai);
                adapterTheLoai.notifyDataSetChanged();
            }
        }
    }
}
