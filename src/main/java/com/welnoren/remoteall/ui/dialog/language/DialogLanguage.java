/*
 * Shows a dialog that lists eight languages in a vertical list, highlights the saved choice and
 * scrolls to it. When an item is tapped, the dialog stores the chosen key in shared preferences,
 * tells the listener and closes. onCreate builds the RecyclerView and an empty adapter, then
 * getData fills the adapter. Set a listener through setListener before the user taps, because the
 * tap handler does nothing while mListener is null.
 */
package com.welnoren.remoteall.ui.dialog.language;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welnoren.remoteall.utils.Const;
import com.welnoren.remoteall.utils.SharedPrefsUtil;
import com.remotetv.control.universal.tv.android.R;

import java.util.ArrayList;
import java.util.List;

public class DialogLanguage extends Dialog {
    public Context context;
    public RecyclerView recyclerView;
    public LanguageAdapter adapter;
    public ClickLanguage mListener;

    public DialogLanguage(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    /**
     * A listener must be set before the user taps an item, because with none set the tap is
     * ignored: nothing is saved and the dialog stays open.
     */
    public void setListener(ClickLanguage mListener) {
        this.mListener = mListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cl);
        recyclerView = findViewById(R.id.a8i);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter starts empty and getData replaces its contents. getData reads adapter and
        // recyclerView, so it must run after these lines.
        adapter = new LanguageAdapter(context, new ArrayList<>());
        recyclerView.setAdapter(adapter);
        adapter.setListener(new LanguageAdapter.IItemCountry() {
            @Override
            public void setOnclickItem(int position, ObjectLanguage objectLanguage) {
                if (mListener != null) {
                    // The key is stored before the listener runs, so a listener that reads the
                    // preference already sees the new choice.
                    SharedPrefsUtil.getInstance().put(Const.KEY_LANGUAGE_SAVE, objectLanguage.getKey());
                    mListener.clickItem(objectLanguage);
                    dismiss();
                }
            }
        });
        getData();
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().getAttributes().windowAnimations = R.style.j;
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        // These lines copy the current attributes, including the animation style set above, into
        // new LayoutParams and apply them back to the window.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(getWindow().getAttributes());
        getWindow().setAttributes(params);
    }

    public final void getData() {
        List<ObjectLanguage> data = new ArrayList<>();
        // The first entry has an empty key, which is the one selected when no language has been
        // saved.
        data.add(new ObjectLanguage(context.getString(R.string.iv),""));
        data.add(new ObjectLanguage(context.getString(R.string.j6),"pt"));
        data.add(new ObjectLanguage(context.getString(R.string.j8),"es"));
        data.add(new ObjectLanguage(context.getString(R.string.ix),"fr"));
        data.add(new ObjectLanguage(context.getString(R.string.iu),"ar"));
        data.add(new ObjectLanguage(context.getString(R.string.iz),"hi"));
        data.add(new ObjectLanguage(context.getString(R.string.j1),"ja"));
        data.add(new ObjectLanguage(context.getString(R.string.j2),"kr"));
        String selectedKey = SharedPrefsUtil.getInstance().getKeyLanguage();
        // A missing key becomes "", so equalsIgnoreCase never receives null and the empty-key
        // first entry matches.
        selectedKey = selectedKey==null || selectedKey.isEmpty() ? "" :selectedKey;

        int selectedPosition = 0;
        // The loop does not break, so the last match wins. For example, a saved "ES" matches "es"
        // at index 2 and the list scrolls to 2, while an unknown key leaves position 0.
        for (int i=0;i<data.size();i++) {
            if (data.get(i).getKey().equalsIgnoreCase(selectedKey)) {
                selectedPosition = i;
            }
        }

        // The adapter receives the key, not the position, so it decides the highlight on its own.
        adapter.setData(data,selectedKey);
        recyclerView.scrollToPosition(selectedPosition);
    }

    public interface ClickLanguage{
        void clickItem(ObjectLanguage objectLanguage);
    }
}
