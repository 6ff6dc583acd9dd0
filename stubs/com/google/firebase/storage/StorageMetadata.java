// Stand-in for Cloud Storage for Firebase's com.google.firebase.storage.StorageMetadata
// (firebase-storage is not served here): metadata given with an upload. The local-folder
// FirebaseStorage stand-in accepts it and does not keep it.
package com.google.firebase.storage;

import java.util.HashMap;
import java.util.Map;

public class StorageMetadata {
    /**
     * The map is kept with no getter. Firebase's StorageMetadata offers getCustomMetadata and
     * getCustomMetadataKeys.
     */
    private final Map<String, String> customMetadata;

    private StorageMetadata(Map<String, String> customMetadata) {
        this.customMetadata = customMetadata;
    }

    public static class Builder {
        private final Map<String, String> customMetadata = new HashMap<>();

        public Builder() {
        }

        public Builder setCustomMetadata(String key, String value) {
            customMetadata.put(key, value);
            return this;
        }

        public StorageMetadata build() {
            return new StorageMetadata(new HashMap<>(customMetadata));
        }
    }
}
