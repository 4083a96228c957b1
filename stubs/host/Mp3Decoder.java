// Stands in for the device's MP3 decoder, which Robolectric does not have: without one, media3 skips the clips' audio
// track and runs its own clock, which stops for a moment at each clip's end (the player service then restarts the
// word). Each MPEG-1 Layer III frame (the clips' format) comes out as its 1152 samples of silent 16-bit PCM.
// Not part of the app: the start command (AppHost) and the listening tests register it.
package host;

import android.media.MediaFormat;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;

public final class Mp3Decoder {
    private static final String NAME = "host.mp3.decoder";
    private static final int SAMPLES_PER_FRAME = 1152;

    private Mp3Decoder() {}

    /** Lists the decoder and makes it available to MediaCodec; call again after Robolectric resets its codecs. */
    public static void register() {
        MediaFormat mp3 = new MediaFormat();
        mp3.setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_AUDIO_MPEG);
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName(NAME).setCapabilities(
                MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(mp3).build()).build());
        ShadowMediaCodec.addDecoder(NAME, new ShadowMediaCodec.CodecConfig(4096, SAMPLES_PER_FRAME * 2, (in, out) -> {
            if (in.hasRemaining()) out.put(new byte[SAMPLES_PER_FRAME * 2]);
            in.position(in.limit());
        }));
    }
}
