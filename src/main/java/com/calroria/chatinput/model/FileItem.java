package com.calroria.chatinput.model;

/**
 * A file chosen in the input bar (photo or video) to be sent.
 */
public class FileItem {

    private final String mFilePath;

    public FileItem(String filePath) {
        this.mFilePath = filePath;
    }

    public String getFilePath() {
        return mFilePath;
    }
}
