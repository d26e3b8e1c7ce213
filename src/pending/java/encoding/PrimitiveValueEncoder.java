/*
 * Writes the value it is given as the single primitive of the context, with the kind fixed by the
 * variant at construction. Both branches cast their arguments, so a value of the wrong type throws
 * ClassCastException before anything is written.
 */
package encoding;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

import java.io.IOException;

/**
 * Value encoder that writes a primitive value straight to the ValueEncoderContext.
 * Variant 0 writes a String, any other variant writes a Boolean.
 */
public final class PrimitiveValueEncoder implements ValueEncoder {
   public final int variant;

   public PrimitiveValueEncoder( int variant ) {
      this.variant = variant;
   }

   @Override
   public final void encode( Object value, Object context ) throws IOException {
      switch( this.variant ) {
         case 0:
            // A null String passes this cast and is handed to add as it is.
            String str = (String)value;
            ValueEncoderContext valueEncoderContext = (ValueEncoderContext)context;
            FallbackObjectEncoder fallbackObjectEncoder = JsonDataEncoderBuilder.DEFAULT_FALLBACK_ENCODER;
            valueEncoderContext.add( str );
            return;
         default:
            // A null Boolean passes this cast but throws NullPointerException when unboxed below,
            // so nothing is written.
            Boolean bool = (Boolean)value;
            ValueEncoderContext valueEncoderContext2 = (ValueEncoderContext)context;
            FallbackObjectEncoder fallbackObjectEncoder2 = JsonDataEncoderBuilder.DEFAULT_FALLBACK_ENCODER;
            valueEncoderContext2.add( bool.booleanValue() );
            return;
      }
   }
}
