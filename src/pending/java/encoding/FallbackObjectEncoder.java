package encoding;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

/**
 * Object encoder used when no encoder is registered for a type.
 * Every variant fails with an EncodingException that names the type of the value.
 */
public final class FallbackObjectEncoder implements ObjectEncoder {
   public final int variant;

   public FallbackObjectEncoder( int variant ) {
      this.variant = variant;
   }

   @Override
   public final void encode( Object value, Object encoderContext ) {
      int variant = this.variant;
      // Case 0 has no break and falls through, so every variant ends by throwing.
      switch( variant ) {
         case 0:
            // reading the field makes sure JsonDataEncoderBuilder is initialized
            FallbackObjectEncoder fallbackObjectEncoder = JsonDataEncoderBuilder.DEFAULT_FALLBACK_ENCODER;
         default:
            // A null value throws NullPointerException from getClass before the EncodingException
            // is built.
            throw new EncodingException( "Couldn't find encoder for type " + value.getClass().getCanonicalName() );
      }
   }
}
