/*
 * Carries a list of image folders kept by reference, so the receiver shares the sender's list.
 */
package com.zensalio.drug.event;

import com.android.imageselecter.entity.Folder;

import java.util.ArrayList;

public class FolderListEvent {

    private ArrayList<Folder> folders;

    public FolderListEvent(ArrayList<Folder> folders) {
        this.folders = folders;
    }

    public ArrayList<Folder> getFolders() {
        return folders;
    }
}
