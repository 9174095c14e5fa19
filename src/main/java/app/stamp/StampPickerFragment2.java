/*
 * Shows a two-column grid of stamp previews, builds the preview bitmaps on a background task, and
 * passes the picked stamp to a listener. newInstance stores the stamp array in the arguments, and
 * onViewCreated reads it back, wires the grid's callback and starts StampBitmapLoader. onStop
 * cancels the loader, and onStart starts a fresh one from the cancelled loader's views, stamps and
 * color if the grid still has no adapter. Picks are dropped until setStampSelectedListener has
 * been called.
 */
package app.stamp;

import app.adapter.StampAdapter;
import app.dialog.callbacks.RubberStampListener;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soldebex.pdf.model.StandardStampOption;
import com.soldebex.pdf.model.t_2;
import com.soldebex.pdf.tools.R;
import com.soldebex.pdf.utils.e0_2;
import com.soldebex.pdf.utils.f_2;
import com.soldebex.pdf.utils.p_2;
import com.soldebex.pdf.widget.recyclerview.a_2;
import com.soldebex.pdf.widget.recyclerview.SimpleRecyclerView;
import com.soldebex.sdf.Obj;

import java.lang.ref.WeakReference;

public class StampPickerFragment2 extends Fragment {

    /**
     * Null until setStampSelectedListener runs; it is a plain field, so a recreated fragment needs
     * it set again.
     */
    @Nullable
    private RubberStampListener mListener;
    /**
     * Kept after cancellation so onStart can reuse its views, stamps and color.
     */
    @Nullable
    private StampBitmapLoader mLoadTask;
    /**
     * Stays null when the fragment has no arguments.
     */
    @Nullable
    private t_2[] mStamps;

    public static StampPickerFragment2 newInstance(t_2[] stamps) {
        StampPickerFragment2 fragment = new StampPickerFragment2();

        Bundle args = new Bundle();
        // onViewCreated reads these back with t_2.a.
        t_2.c(args, stamps);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // A grid that already has an adapter is left alone, so finished previews are not rebuilt.
        if (mLoadTask != null && mLoadTask.isCancelled()) {
            // The weak references are cleared once the views are collected; then nothing restarts.
            RecyclerView recyclerView = (RecyclerView) mLoadTask.viewRef.get();
            ProgressBar progress = (ProgressBar) mLoadTask.progressRef.get();
            if (recyclerView != null && recyclerView.getAdapter() == null) {
                // A new loader is built because an AsyncTask instance can run only once.
                mLoadTask = new StampBitmapLoader(recyclerView.getContext(), recyclerView, progress, mLoadTask.stamps, mLoadTask.color);
                // The thread pool lets the load run beside other tasks instead of queueing on the
                // serial executor.
                mLoadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mLoadTask != null) {
            // doInBackground checks isCancelled between stamps, so it stops before the next stamp.
            mLoadTask.cancel(true);
        }
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            mStamps = t_2.a(args);
        }

        // configure the RecyclerView
        SimpleRecyclerView recyclerView = view.findViewById(R.id.stamp_list);

        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));

        a_2 mItemClickSupport = new a_2();
        mItemClickSupport.f(recyclerView);
        mItemClickSupport.g(new a_2.d_2() {
            @Override
            public void a(RecyclerView parent, View view, int position, long id) {
                // Positions past the end of mStamps are ignored.
                if (mListener != null && mStamps != null && mStamps.length > position) {
                    String name = mStamps[position].a;
                    // When c is null only the name is passed; otherwise the Obj is built from the
                    // same b(context) value the loader uses as its file name.
                    if (mStamps[position].c == null) {
                        mListener.onRubberStampSelected(name);
                    } else {
                        Context context = view.getContext();
                        Obj stampObj = StandardStampOption.e(context, mStamps[position].b(context));
                        mListener.onRubberStampSelected(name, stampObj);
                    }
                }
            }
        });

        // pick the background color for the stamp previews, then load them
        final Context context = view.getContext();
        // Default only; a ColorDrawable view background or a color windowBackground replaces it.
        int color = (e0_2.o1(context) ? Color.BLACK : Color.WHITE);
        Drawable bg = null;
        if (getView() != null && getView().getBackground() instanceof ColorDrawable) {
            bg = getView().getBackground();
            color = ((ColorDrawable) bg).getColor();
        } else {
            TypedValue typedValue = new TypedValue();
            context.getTheme().resolveAttribute(android.R.attr.windowBackground, typedValue, true);
            // The range check keeps drawable or resource values out, so a theme whose
            // windowBackground is an image keeps the default.
            if (typedValue.type >= TypedValue.TYPE_FIRST_COLOR_INT && typedValue.type <= TypedValue.TYPE_LAST_COLOR_INT) {
                color = typedValue.data;
            }
        }

        ProgressBar progress = view.findViewById(R.id.progress_bar);
        mLoadTask = new StampBitmapLoader(context, recyclerView, progress, mStamps, color);
        mLoadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void setStampSelectedListener(@NonNull RubberStampListener listener) {
        mListener = listener;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the view itself.
        return inflater.inflate(R.layout.fragment_standard_rubber_stamp_picker, container, false);
    }

    /**
     * Views are held weakly so a running load does not keep a destroyed view hierarchy in memory.
     */
    private static class StampBitmapLoader extends p_2<Void, Void, Bitmap[]> {

        WeakReference viewRef;
        WeakReference progressRef;
        t_2[] stamps;
        int color;
        int imageHeight;

        StampBitmapLoader(Context context, RecyclerView view, ProgressBar progress, t_2[] stamps, int color) {
            super(context);
            this.viewRef = new WeakReference<>(view);
            this.progressRef = new WeakReference<>(progress);
            this.stamps = stamps;
            this.color = color;
            this.imageHeight = context.getResources().getDimensionPixelSize(R.dimen.stamp_image_height);
        }

        @Override
        protected Bitmap[] doInBackground(Void... voids) {
            // update all the stamps
            int length = stamps.length;
            // Entries stay null for stamps skipped by cancellation or whose file still fails
            // StandardStampOption.a after f_2.l0.
            Bitmap[] bitmaps = new Bitmap[length];
            boolean showProgress = false;
            for (int i = 0; i < length && !isCancelled(); i++) {
                // Stamps with a null c are built by f_2.k0 from the name, the background color and
                // the image height.
                if (stamps[i].c == null) {
                    bitmaps[i] = f_2.k0(getContext(), stamps[i].a, color, imageHeight);
                } else {
                    String fn = stamps[i].b(getContext());
                    // An existing file is loaded directly; otherwise f_2.l0 runs first and the
                    // check repeats.
                    if (StandardStampOption.a(getContext(), fn)) {
                        bitmaps[i] = StandardStampOption.b(getContext(), fn);
                    } else {
                        // Progress is published at most once, before the first stamp that needs
                        // f_2.l0. For example, with three stamps where only the second needs it,
                        // one update comes before the second stamp.
                        if (!showProgress) {
                            publishProgress();
                            showProgress = true;
                        }
                        f_2.l0(getContext(), stamps[i], imageHeight);
                        if (StandardStampOption.a(getContext(), fn)) {
                            bitmaps[i] = StandardStampOption.b(getContext(), fn);
                        }
                    }
                }
            }
            return bitmaps;
        }

        @Override
        protected void onPostExecute(Bitmap[] bitmaps) {
            super.onPostExecute(bitmaps);
            RecyclerView view = (RecyclerView) viewRef.get();
            // The progress bar is hidden below even when no adapter is set.
            if (view != null && bitmaps != null) {
                view.setAdapter(new StampAdapter(bitmaps));
            }

            ProgressBar progress = (ProgressBar) progressRef.get();
            if (progress != null) {
                progress.setVisibility(View.GONE);
            }
        }

        @Override
        protected void onProgressUpdate(Void... progress) {
            super.onProgressUpdate(progress);
            ProgressBar bar = (ProgressBar) progressRef.get();
            if (bar != null) {
                // Shown only after doInBackground calls publishProgress, so loads of existing
                // files never show it.
                bar.setVisibility(View.VISIBLE);
            }
        }
    }
}
