/*
 * Binds each stored chapter to a status line and two click handlers, with the status code read
 * once at bind time and shared by both. A row tap opens the offline reader by chapter id, or
 * queues a stopped chapter again. That second path starts DownloadService only while
 * MainActivity.KiemTraDownload is 0, then raises it, so further taps skip the start. The delete
 * tap writes to the shared modelManga store and removes the row from items. When the last row
 * goes, it also deletes the title and shows tvrong. updateData swaps the whole list and redraws.
 */
package com.dorvatix.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dorvatix.Object.DanhSachTapOffline;
import com.dorvatix.R;
import com.dorvatix.ServiceD.DownloadService;
import com.dorvatix.View.MainActivity;
import com.dorvatix.View.TruyenOffline.TapOffline.DocTruyenOffline.DocTruyenOfflineActivity;
import com.dorvatix.View.TruyenOffline.TapOffline.LoadTaiLai;

import java.util.List;

/**
 * Offline chapters of one title with their download state: "1" done (tap to read), "0"
 * downloading, "3" waiting, "2" stopped (tap to queue it again). The delete icon removes a chapter,
 * or flags it for the download service to remove while it is still queued or loading.
 */
public class AdapterTapOffline extends RecyclerView.Adapter<AdapterTapOffline.Viewhodel> {
    Context context;
    List<DanhSachTapOffline> items;
    TextView tvrong;
    Activity activity;

    /**
     * tvrong is the empty-list label shown after the last chapter is deleted; activity is used
     * only to start LoadTaiLai.
     */
    public AdapterTapOffline(Context context, List<DanhSachTapOffline> items, TextView tvrong, Activity activity) {
        this.context = context;
        this.items = items;
        this.tvrong = tvrong;
        this.activity = activity;
    }

    /**
     * Keeps the given list by reference, so later deletes through items.remove change viewModels
     * itself.
     */
    public void updateData(List<DanhSachTapOffline> viewModels) {
        items = viewModels;
        notifyDataSetChanged();
    }

    @Override
    public Viewhodel onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Viewhodel(LayoutInflater.from(context).inflate(R.layout.custom_tapoffline, parent, false));
    }

    @Override
    public void onBindViewHolder(Viewhodel holder, int position) {
        final DanhSachTapOffline tap = items.get(position);
        holder.txtTenTap.setText(tap.getTentap());
        // Captured here, so both handlers act on the state the row showed when bound, not on a
        // later change in the store, until the row is bound again.
        final String trangthai = tap.getTrangthai();
        if (trangthai.equals("1")) {
            holder.tvtrangthai.setText("Downloaded: " + tap.getTonganh() + " pages");
        } else if (trangthai.equals("0")) {
            holder.tvtrangthai.setText("Downloading: " + tap.getSoanhdadownload() + "/" + tap.getTonganh());
        } else if (trangthai.equals("3")) {
            holder.tvtrangthai.setText("Waiting");
        } else {
            holder.tvtrangthai.setText("Stopped, tap to reload");
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (trangthai.equals("1")) {
                    Intent intent = new Intent(context, DocTruyenOfflineActivity.class);
                    intent.putExtra("matap", tap.getMatap());
                    context.startActivity(intent);
                } else if (trangthai.equals("2")) {
                    // Marks the chapter waiting (3) before any service start. The counter check
                    // starts the service at most once until CheckAppKilled sets the counter back
                    // to 0 on task removal.
                    MainActivity.modelManga.UpdateTrangThaiDownload(tap.getMatap(), "3");
                    if (MainActivity.KiemTraDownload == 0) {
                        Intent intent = new Intent(context, DownloadService.class);
                        intent.setAction("111");
                        context.startService(intent);
                        MainActivity.KiemTraDownload++;
                    }
                    Toast.makeText(context, R.string.tailai, Toast.LENGTH_SHORT).show();
                    // LoadTaiLai closes at once; TapOfflineActivity's onResume then polls the list.
                    activity.startActivity(new Intent(activity, LoadTaiLai.class));
                }
            }
        });
        holder.imvXoa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A chapter still loading or waiting is only flagged, leaving removal to the
                // download service. A finished or stopped one has its chapter row and page images
                // deleted at once.
                if (trangthai.equals("0") || trangthai.equals("3")) {
                    MainActivity.modelManga.UpdateTapOfflineBiXoaKhiChuaHoanThanh(tap.getMatap());
                } else {
                    MainActivity.modelManga.DeleteDanhSachTapOffline(tap.getMatap());
                    MainActivity.modelManga.DeleteDanhSachHinhAnhOffline(tap.getMatap());
                }
                // tap is the instance taken from this list, so remove(Object) finds it.
                items.remove(tap);
                // Deleting the last chapter also deletes its title by the chapter's title id and
                // reveals the empty label; a list of one row reaches size 0 here.
                if (items.size() == 0) {
                    MainActivity.modelManga.DeleteTruyenoffline(tap.getMatentruyen());
                    tvrong.setVisibility(View.VISIBLE);
                }
                // A full refresh, so every remaining row is bound again with its new position and
                // fresh handlers.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class Viewhodel extends RecyclerView.ViewHolder {
        TextView txtTenTap, tvtrangthai;
        ImageView imvXoa;

        public Viewhodel(View itemView) {
            super(itemView);
            txtTenTap = itemView.findViewById(R.id.txtTenTap);
            tvtrangthai = itemView.findViewById(R.id.tvtrangthai);
            imvXoa = itemView.findViewById(R.id.imvXoa);
        }
    }
}
