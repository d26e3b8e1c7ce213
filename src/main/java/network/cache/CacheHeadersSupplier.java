package network.cache;

import coil.network.CacheResponse;

import kotlin.jvm.functions.Function0;

import okhttp3.CacheControl;
import okhttp3.MediaType;

/**
 * Reads a value from the headers of a cached response: variant 0 gives the
 * CacheControl, any other variant the Content-Type as a MediaType (or null).
 */
public final class CacheHeadersSupplier implements Function0 {
   public final int variant;
   public final CacheResponse response;

   public CacheHeadersSupplier( CacheResponse response, int variant ) {
      this.variant = variant;
      this.response = response;
   }

   @Override
   public final Object invoke() {
      switch( this.variant ) {
         case 0:
            return CacheControl.Companion.parse( this.response.getResponseHeaders() );
         default:
            String contentType = this.response.getResponseHeaders().get( "Content-Type" );
            // A missing Content-Type gives null without calling parse.
            return contentType != null ? MediaType.Companion.parse( contentType ) : null;
      }
   }
}
