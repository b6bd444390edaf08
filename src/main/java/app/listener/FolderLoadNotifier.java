/*
 * Pushes a loaded folder list to each non-null listener held by the inherited ListenerRegistry, in
 * list order on the caller's thread, passing the same list instance to all of them.
 */
package app.listener;

import com.android.imageselecter.entity.Folder;

import java.util.ArrayList;
import java.util.List;

import app.observer.ListenerRegistry;

public class FolderLoadNotifier extends ListenerRegistry<FolderLoadListener>{


    /**
     * 将文件夹分发给所有监听者
     *
     * @param folders 数据源
     */
    public void dispatchFolders(ArrayList<Folder>folders){
        final List<FolderLoadListener> listeners = getListeners();
        if (listeners == null||listeners.isEmpty()) return;
        for (final FolderLoadListener observer : listeners) {
            if (observer!=null)
                observer.onFoldersLoaded(folders);
        }
    }
}
