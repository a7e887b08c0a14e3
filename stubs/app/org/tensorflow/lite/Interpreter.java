// Stand-in for org.tensorflow.lite.Interpreter (TensorFlow Lite Java API): the members ModelLoader and
// app.detector.ImageAnalyzer call. The real interpreter's native library does not load on a host JVM, and the
// trained model 20210325.tflite is not in the repository (the asset is a placeholder, not read here). This
// stand-in has the model's signature -- input float32 [1,240,240,3] (RGB, normalised per channel), outputs
// float32 [1,4], [1,9], [1,3] -- and computes the outputs from the input tensor with plain image statistics:
//   "vivid" pixels are those whose channel spread (max - min of the normalised RGB) exceeds 1.5;
//   output 2 = [artwork, floor, too close]: artwork = sigmoid(40 (vividFraction - 0.1));
//     floor = sigmoid(40 (0.05 - vividFraction)) * sigmoid(4 (-0.5 - meanValue));
//     too close = artwork * sigmoid(100 (0.03 - edgeFraction)), edgeFraction = share of horizontal neighbour
//     pairs whose values differ by more than 1.0 in some channel (a close-up has few edges);
//   output 1 = 9 scene scores: (1 - artwork)/9 + artwork * g_i / sum(g), g_i = exp(-d_i^2 / (2 * 0.05^2)), d_i the
//     circular distance between the mean hue (in turns) of the vivid pixels and (i + 0.5)/9;
//   output 0 = [cx, cy, w, h] of the vivid pixels, relative to the image, y from the bottom: centroid, and
//     2*sqrt(3) times their standard deviation (the extent of a uniform spread), capped at 1.
// Like the real one, it reads the input buffer from its position and writes each output buffer from its
// position on (advancing both).
package org.tensorflow.lite;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.Map;

public final class Interpreter implements AutoCloseable {
    private static final int SCENES = 9;
    private int[] inputShape = {1, 240, 240, 3};
    private boolean closed;

    /**
     * The model bytes are never parsed and the options are ignored. Any non-empty buffer gives the
     * same fixed-signature interpreter, whereas TensorFlow Lite reads the model and rejects one it
     * cannot load.
     */
    public Interpreter(ByteBuffer model, Options options) {
        if (model == null || model.capacity() == 0) throw new IllegalArgumentException("Model ByteBuffer is empty.");
    }

    /**
     * These fields only record what the setters are given and nothing here reads them, while the
     * library applies the thread count, NNAPI and fp16 settings when it runs the model.
     */
    public static class Options {
        int numThreads = -1;
        boolean useNNAPI;
        boolean allowFp16;

        public Options setNumThreads(int numThreads) { this.numThreads = numThreads; return this; }
        public Options setUseNNAPI(boolean useNNAPI) { this.useNNAPI = useNNAPI; return this; }
        public Options setAllowFp16PrecisionForFp32(boolean allow) { this.allowFp16 = allow; return this; }
    }

    public Tensor getInputTensor(int inputIndex) {
        if (inputIndex != 0) throw new IllegalArgumentException("Invalid input Tensor index: " + inputIndex);
        final int[] shape = inputShape.clone();
        return () -> shape.clone();
    }

    public void resizeInput(int idx, int[] dims) {
        if (idx != 0 || dims.length != 4 || dims[3] != 3) throw new IllegalArgumentException("Invalid input shape");
        inputShape = dims.clone();
    }

    public void runForMultipleInputsOutputs(Object[] inputs, Map<Integer, Object> outputs) {
        if (closed) throw new IllegalStateException("Internal error: The Interpreter has already been closed.");
        // Only one ByteBuffer input and ByteBuffer outputs are accepted here; the TensorFlow Lite
        // Java API also takes multidimensional Java arrays.
        if (inputs == null || inputs.length != 1 || !(inputs[0] instanceof ByteBuffer))
            throw new IllegalArgumentException("Input error: expected one ByteBuffer input");
        ByteBuffer in = (ByteBuffer) inputs[0];
        int batch = inputShape[0], h = inputShape[1], w = inputShape[2];
        int floats = batch * h * w * 3;
        if (in.remaining() != floats * 4)
            throw new IllegalArgumentException("Cannot copy to a TensorFlowLite tensor (input) with " + floats * 4
                    + " bytes from a Java Buffer with " + in.remaining() + " bytes.");
        float[] x = new float[floats];
        in.order(ByteOrder.nativeOrder()).asFloatBuffer().get(x);
        in.position(in.limit());

        // Only the first image is used even when the batch size is above one, and every output
        // holds one result, unlike a real model, which runs over each image of the batch.
        float[][] result = compute(x, h, w);
        for (int i = 0; i < result.length; i++) {
            Object out = outputs.get(i);
            if (out == null) continue;
            if (!(out instanceof ByteBuffer)) throw new IllegalArgumentException("Output error: expected a ByteBuffer");
            ByteBuffer buf = (ByteBuffer) out;
            if (buf.remaining() < result[i].length * 4)
                throw new IllegalArgumentException("Cannot copy from a TensorFlowLite tensor (output " + i + ")");
            FloatBuffer fb = buf.order(ByteOrder.nativeOrder()).asFloatBuffer();
            fb.put(result[i]);
            buf.position(buf.position() + result[i].length * 4);
        }
    }

    /** The statistics above, on the first image of the batch. */
    private static float[][] compute(float[] x, int h, int w) {
        int vivid = 0;
        double sumValue = 0, sx = 0, sy = 0, sxx = 0, syy = 0, hueX = 0, hueY = 0;
        int edges = 0;
        for (int yy = 0; yy < h; yy++) {
            for (int xx = 0; xx < w; xx++) {
                int p = (yy * w + xx) * 3;
                float r = x[p], g = x[p + 1], b = x[p + 2];
                sumValue += (r + g + b) / 3;
                float max = Math.max(r, Math.max(g, b)), min = Math.min(r, Math.min(g, b));
                if (xx + 1 < w) {
                    int q = p + 3;
                    if (Math.abs(x[q] - r) > 1f || Math.abs(x[q + 1] - g) > 1f || Math.abs(x[q + 2] - b) > 1f) edges++;
                }
                if (max - min > 1.5f) {
                    vivid++;
                    sx += xx; sy += yy; sxx += (double) xx * xx; syy += (double) yy * yy;
                    double hue = Math.atan2(Math.sqrt(3) * (g - b), 2 * r - g - b);
                    hueX += Math.cos(hue); hueY += Math.sin(hue);
                }
            }
        }
        int n = w * h;
        float vividFraction = vivid / (float) n;
        float meanValue = (float) (sumValue / n);
        float edgeFraction = edges / (float) (n - h);
        float art = sigmoid(40 * (vividFraction - 0.1f));
        float floor = sigmoid(40 * (0.05f - vividFraction)) * sigmoid(4 * (-0.5f - meanValue));
        float tooClose = art * sigmoid(100 * (0.03f - edgeFraction));

        float[] scenes = new float[SCENES];
        double turn = vivid == 0 ? 0 : (Math.atan2(hueY, hueX) / (2 * Math.PI) + 1) % 1;
        double sumG = 0;
        double[] g = new double[SCENES];
        for (int i = 0; i < SCENES; i++) {
            double d = Math.abs(turn - (i + 0.5) / SCENES);
            d = Math.min(d, 1 - d);
            g[i] = Math.exp(-d * d / (2 * 0.05 * 0.05));
            sumG += g[i];
        }
        for (int i = 0; i < SCENES; i++) scenes[i] = (float) ((1 - art) / SCENES + art * g[i] / sumG);

        float[] rect = {0.5f, 0.5f, 0f, 0f};
        if (vivid > 0) {
            double mx = sx / vivid, my = sy / vivid;
            double vx = Math.max(0, sxx / vivid - mx * mx), vy = Math.max(0, syy / vivid - my * my);
            rect[0] = (float) ((mx + 0.5) / w);
            rect[1] = (float) (1 - (my + 0.5) / h);
            rect[2] = (float) Math.min(1, 2 * Math.sqrt(3) * Math.sqrt(vx) / w);
            rect[3] = (float) Math.min(1, 2 * Math.sqrt(3) * Math.sqrt(vy) / h);
        }
        return new float[][] {rect, scenes, {art, floor, tooClose}};
    }

    private static float sigmoid(float v) {
        return (float) (1 / (1 + Math.exp(-v)));
    }

    @Override
    public void close() {
        closed = true;
    }
}
