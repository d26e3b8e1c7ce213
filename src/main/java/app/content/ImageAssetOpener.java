/*
 * Opens a content URI as an asset file descriptor limited to image MIME types, passing the
 * caller's options through and supplying no cancellation signal.
 */
package app.content;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Bundle;

import java.io.FileNotFoundException;

public final class ImageAssetOpener {
    public static AssetFileDescriptor openImageAsset(ContentResolver resolver, Uri uri,
                                                     Bundle opts) throws FileNotFoundException {
        // A provider that cannot serve any image type for this URI reports it as
        // FileNotFoundException.
        return resolver.openTypedAssetFile(uri, "image/*", opts, null);
    }
}
