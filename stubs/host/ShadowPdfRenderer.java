// Stands in for the device's PDF renderer (android.graphics.pdf.PdfRenderer and its Page), which Robolectric does not
// have: a Robolectric shadow that reads each page's MediaBox and uncompressed content stream and fills the page's
// paths (re; m, l, c, h; f, F, f*) in their fill colour (rg, g), stretched over the bitmap (or through the given
// transform), as the device renders a page. Enough for the one-shape placeholder icons in assets/icons/; text, images,
// strokes, graphics state and compressed streams are not drawn. Not part of the app: src/test/resources/
// robolectric.properties registers it for the tests and the start command (AppHost).
package host;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@Implements(PdfRenderer.class)
public class ShadowPdfRenderer {
    private static final Pattern OBJ = Pattern.compile("(\\d+)\\s+\\d+\\s+obj\\b(.*?)\\bendobj", Pattern.DOTALL);
    private static final Pattern REF = Pattern.compile("(\\d+)\\s+\\d+\\s+R");

    /** A page: its MediaBox (llx lly urx ury, in points) and its content stream's text. */
    private record Page(float[] box, String content) {}

    @RealObject private PdfRenderer real;
    private ParcelFileDescriptor input;                                 // the renderer's own: closed with it
    private final List<Page> pages = new ArrayList<>();

    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) throws IOException {
        this.input = input;
        String pdf;
        try (FileInputStream in = new FileInputStream(input.getFileDescriptor())) {
            pdf = new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
        }
        Map<String, String> objects = new HashMap<>();
        List<String> pageObjects = new ArrayList<>();                  // in file order
        for (Matcher m = OBJ.matcher(pdf); m.find(); ) {
            objects.put(m.group(1), m.group(2));
            if (m.group(2).matches("(?s).*/Type\\s*/Page\\b.*")) pageObjects.add(m.group(2));
        }
        Matcher anyBox = Pattern.compile("/MediaBox\\s*\\[([^\\]]*)]").matcher(pdf); // a page's own, else the first
        String inherited = anyBox.find() ? anyBox.group(1) : "0 0 612 792";
        for (String page : pageObjects) {
            Matcher box = Pattern.compile("/MediaBox\\s*\\[([^\\]]*)]").matcher(page);
            String[] b = (box.find() ? box.group(1) : inherited).trim().split("\\s+");
            float[] mediaBox = new float[4];
            for (int i = 0; i < 4; i++) mediaBox[i] = Float.parseFloat(b[i]);
            StringBuilder content = new StringBuilder();
            Matcher contents = Pattern.compile("/Contents\\s*(\\[[^\\]]*]|\\d+\\s+\\d+\\s+R)").matcher(page);
            if (contents.find()) {
                for (Matcher r = REF.matcher(contents.group(1)); r.find(); ) {
                    String stream = objects.getOrDefault(r.group(1), "");
                    int from = stream.indexOf("stream"), to = stream.lastIndexOf("endstream");
                    if (from >= 0 && to > from) content.append(stream, from + "stream".length(), to).append('\n');
                }
            }
            pages.add(new Page(mediaBox, content.toString()));
        }
    }

    @Implementation
    protected int getPageCount() { return pages.size(); }

    @Implementation
    protected PdfRenderer.Page openPage(int index) {
        if (index < 0 || index >= pages.size()) throw new IllegalArgumentException("Invalid page index");
        return ReflectionHelpers.callConstructor(PdfRenderer.Page.class,
                ClassParameter.from(PdfRenderer.class, real), ClassParameter.from(int.class, index));
    }

    @Implementation
    protected void close() throws IOException {
        try {
            input.close();
        } catch (RuntimeException e) {
            // Robolectric on Java 17 cannot release a FileDescriptor without --add-opens java.base/java.io; the file
            // was closed after reading and the descriptor's guard is closed by now, so nothing is left open.
        }
    }

    @Implements(PdfRenderer.Page.class)
    public static class ShadowPage {
        private Page page;
        private int index;

        @Implementation
        protected void __constructor__(PdfRenderer renderer, int index) {
            this.page = ((ShadowPdfRenderer) Shadow.extract(renderer)).pages.get(index);
            this.index = index;
        }

        @Implementation protected int getIndex() { return index; }
        @Implementation protected int getWidth() { return (int) (page.box[2] - page.box[0]); }
        @Implementation protected int getHeight() { return (int) (page.box[3] - page.box[1]); }
        @Implementation protected void close() { }

        @Implementation
        protected void render(Bitmap destination, Rect destClip, Matrix transform, int renderMode) {
            Matrix toBitmap = new Matrix();                             // PDF points (y up) to the bitmap
            toBitmap.setValues(new float[] {1, 0, -page.box[0], 0, -1, page.box[3], 0, 0, 1});
            if (transform != null) {
                toBitmap.postConcat(transform);
            } else {
                toBitmap.postScale(destination.getWidth() / (page.box[2] - page.box[0]),
                        destination.getHeight() / (page.box[3] - page.box[1]));
            }
            Canvas canvas = new Canvas(destination);
            if (destClip != null) canvas.clipRect(destClip);
            Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
            fill.setColor(Color.BLACK);
            Path path = new Path();
            ArrayDeque<Float> args = new ArrayDeque<>();                // operands, last pushed first
            for (String t : page.content.trim().split("\\s+")) {
                if (t.matches("[-+]?(\\d+\\.?\\d*|\\.\\d+)")) {
                    args.push(Float.parseFloat(t));
                    continue;
                }
                float[] a = new float[args.size()];
                for (int i = a.length - 1; i >= 0; i--) a[i] = args.pop();
                switch (t) {
                    case "rg" -> fill.setColor(Color.rgb(a[0], a[1], a[2]));
                    case "g" -> fill.setColor(Color.rgb(a[0], a[0], a[0]));
                    case "re" -> path.addRect(a[0], a[1], a[0] + a[2], a[1] + a[3], Path.Direction.CW);
                    case "m" -> path.moveTo(a[0], a[1]);
                    case "l" -> path.lineTo(a[0], a[1]);
                    case "c" -> path.cubicTo(a[0], a[1], a[2], a[3], a[4], a[5]);
                    case "h" -> path.close();
                    case "f", "F", "f*" -> {
                        path.setFillType(t.equals("f*") ? Path.FillType.EVEN_ODD : Path.FillType.WINDING);
                        path.transform(toBitmap);
                        canvas.drawPath(path, fill);
                        path = new Path();
                    }
                    case "n", "S", "s" -> path = new Path();            // ends the path unfilled
                    default -> { }
                }
            }
        }
    }
}
