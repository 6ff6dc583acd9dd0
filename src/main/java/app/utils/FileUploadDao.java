package app.utils;

import app.bitacora.data.ItemsListener;

/**
 * Queries return null when no row matches.
 */
public interface FileUploadDao extends ItemsListener<FileUploadModel> {

    // Newest upload that has not been synced yet
    public abstract FileUploadModel findLatestUnsynced();

    // Newest upload stored under the given id
    FileUploadModel findById(String id);
}
