/*
 * Gives typed access to the tools dialog layout, which holds a cancel text and a mark and a note,
 * each as an image with a title. inflate creates the view tree and hands its root to bind. bind
 * looks up the five children in order and builds the instance only when all of them exist;
 * otherwise it throws, naming the first missing id. Fields are final and set once, so an instance
 * is tied to one view tree.
 */
package com.ixrenex.labible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrenex.labible.AppResources;

/**
 * 操作文字弹窗
 */
public final class DialogToolsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView dialogCancel;

    @NonNull
    public final ImageView dialogMark;

    @NonNull
    public final TextView dialogMarkTitle;

    @NonNull
    public final ImageView dialogNote;

    @NonNull
    public final TextView dialogNoteTitle;

    /**
     * Inflates without a parent, so the caller must attach getRoot() itself.
     */
    @NonNull
    public static DialogToolsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only supplies layout params during inflation. Attaching is a separate addView, so
     * attachToParent true needs a non-null parent.
     */
    @NonNull
    public static DialogToolsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(AppResources.layout.dialog_tools, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private DialogToolsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dialogCancel,
            @NonNull ImageView dialogMark, @NonNull TextView dialogMarkTitle, @NonNull ImageView dialogNote,
            @NonNull TextView dialogNoteTitle) {
        this.rootView = rootView;
        this.dialogCancel = dialogCancel;
        this.dialogMark = dialogMark;
        this.dialogMarkTitle = dialogMarkTitle;
        this.dialogNote = dialogNote;
        this.dialogNoteTitle = dialogNoteTitle;
    }

    /**
     * The lookup order decides which id an error names: if dialog_mark and dialog_note are both
     * absent, dialog_mark is reported. The final cast assumes the layout's top element is a
     * ConstraintLayout.
     */
    @NonNull
    public static DialogToolsBinding bind(@NonNull View rootView) {
        // Holds the id of the last lookup tried, so the message after the labeled block names the
        // view that was not found.
        int id;
        missingId: {
            id = AppResources.id.dialog_cancel;
            TextView dialogCancel = ViewBindings.findChildViewById(rootView, id);
            if (dialogCancel == null) {
                break missingId;
            }

            id = AppResources.id.dialog_mark;
            ImageView dialogMark = ViewBindings.findChildViewById(rootView, id);
            if (dialogMark == null) {
                break missingId;
            }

            id = AppResources.id.dialog_mark_title;
            TextView dialogMarkTitle = ViewBindings.findChildViewById(rootView, id);
            if (dialogMarkTitle == null) {
                break missingId;
            }

            id = AppResources.id.dialog_note;
            ImageView dialogNote = ViewBindings.findChildViewById(rootView, id);
            if (dialogNote == null) {
                break missingId;
            }

            id = AppResources.id.dialog_note_title;
            TextView dialogNoteTitle = ViewBindings.findChildViewById(rootView, id);
            if (dialogNoteTitle == null) {
                break missingId;
            }

            return new DialogToolsBinding((ConstraintLayout) rootView, dialogCancel, dialogMark, dialogMarkTitle,
                    dialogNote, dialogNoteTitle);
        }
        // Converts the failed numeric id into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
