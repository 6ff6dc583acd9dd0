/*
 * Holds one upload record: the identity fields id, type and path are set at construction, and the
 * sync, validity, URL, JSON and extension data are read and written by the Room DAO. Equality,
 * hashing and the string form use only the three identity fields.
 */
package app.utils;

import kotlin.jvm.internal.Intrinsics;

public final class FileUploadModel {
    public String _id;
    public String type;
    public String path;
    public long timestamp;
    public boolean sync;
    public String json;
    public String url;
    public String ext;
    public boolean valid;

    public final void setUrl(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.url = str;
    }

    public FileUploadModel(String _id, String type, String path) {
        super();
        Intrinsics.checkNotNullParameter(_id, "_id");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(path, "path");
        this._id = _id;
        this.type = type;
        this.path = path;
        // A new model starts unsynced and valid, stamped with the creation time in milliseconds,
        // with empty strings instead of nulls for url, json and ext.
        this.timestamp = System.currentTimeMillis();
        this.url = "";
        this.json = "";
        this.ext = "";
        this.valid = true;
    }

    @Override
    public String toString() {
        return "FileUploadModel(_id=" + this._id + ", type=" + this.type + ", path=" + this.path + ")";
    }

    @Override
    public int hashCode() {
        // Combines the identity hashes as (h(_id) * 31 + h(type)) * 31 + h(path), with null
        // counting as 0; timestamp and flags are left out, so changing them does not move a model
        // within a hash set.
        int result = (_id != null ? _id.hashCode() : 0) * 31;
        int fieldHash = (type != null ? type.hashCode() : 0);
        result = (result + fieldHash) * 31;
        fieldHash = (path != null ? path.hashCode() : 0);
        return result + fieldHash;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof FileUploadModel) {
                FileUploadModel model = (FileUploadModel) other;
                if (Intrinsics.areEqual(this._id, model._id) && Intrinsics.areEqual(this.type, model.type) && Intrinsics.areEqual(this.path, model.path)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
