package camera.surface2;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.camera.core.processing.concurrent.DualSurfaceProcessor;
import androidx.core.util.Consumer;

/**
 * Releases an input surface and its texture once the surface request has a result,
 * then lets the processor check whether it can be released.
 */
public final class SurfaceReleaseConsumer implements Consumer {
   public final Surface surface;
   public final SurfaceTexture surfaceTexture;
   public final DualSurfaceProcessor processor;

   public SurfaceReleaseConsumer( DualSurfaceProcessor processor, SurfaceTexture surfaceTexture, Surface surface ) {
      this.processor = processor;
      this.surfaceTexture = surfaceTexture;
      this.surface = surface;
   }

   @Override
   public final void accept( Object result ) {
      DualSurfaceProcessor processor = this.processor;
      SurfaceTexture surfaceTexture = this.surfaceTexture;
      // The listener is cleared first so no further frame callback fires on a texture being
      // released.
      surfaceTexture.setOnFrameAvailableListener( null );
      surfaceTexture.release();
      this.surface.release();
      // Decremented before checkReadyToRelease so that check sees this surface as gone.
      processor.mInputSurfaceCount--;
      processor.checkReadyToRelease();
   }
}
