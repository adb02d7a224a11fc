// Stand-in backend (server side): finds yeast cells in an uploaded micrograph with OpenCV and counts detections.
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.MatOfByte;
import org.opencv.core.MatOfInt;
import org.opencv.core.MatOfPoint;
import org.opencv.core.MatOfPoint2f;
import org.opencv.core.Point;
import org.opencv.core.Rect;
import org.opencv.core.RotatedRect;
import org.opencv.core.Scalar;
import org.opencv.core.Size;
import org.opencv.imgcodecs.Imgcodecs;
import org.opencv.imgproc.Imgproc;

/** Detection rows are [class, x, y, w, h]: class code as in the app, top-left corner and size as image fractions. */
final class Analyzer {
    static {
        org.bytedeco.javacpp.Loader.load(org.bytedeco.opencv.opencv_java.class);
    }

    // Equivalent cell diameter window, as a fraction of the image side, per analysis_level 1..4 (small, medium, large, all).
    private static final double[][] SIZE = {{0.008, 0.04}, {0.015, 0.08}, {0.03, 0.15}, {0.005, 0.2}};
    // A cell is stained (dead) when its mean grey is below this share of the grey around it.
    private static final double DEAD_RATIO = 0.6;
    // A blob this elongated is taken as a mother cell with a bud.
    private static final double BUD_ELONGATION = 1.4;

    private Analyzer() {
    }

    static boolean isViab(int method) {
        return method == 1 || method == 30 || method == 40;
    }

    static boolean isConcOnly(int method) {
        return method == 2 || method == 3 || method == 31 || method == 32 || method == 41;
    }

    static boolean isBrett(int method) {
        return method == 3 || method == 32;
    }

    /** Image width and height, or null when the bytes are no image. */
    static int[] size(byte[] jpeg) {
        Mat img = Imgcodecs.imdecode(new MatOfByte(jpeg), Imgcodecs.IMREAD_GRAYSCALE);
        return img.empty() ? null : new int[]{img.cols(), img.rows()};
    }

    static List<double[]> detect(byte[] jpeg, int method, int level) {
        List<double[]> rows = new ArrayList<>();
        Mat gray = Imgcodecs.imdecode(new MatOfByte(jpeg), Imgcodecs.IMREAD_GRAYSCALE);
        if (gray.empty()) {
            return rows;
        }
        int w = gray.cols(), h = gray.rows(), side = Math.min(w, h);
        Imgproc.GaussianBlur(gray, gray, new Size(5, 5), 0);
        Mat bin = new Mat();
        Imgproc.adaptiveThreshold(gray, bin, 255, Imgproc.ADAPTIVE_THRESH_MEAN_C, Imgproc.THRESH_BINARY_INV,
                Math.max(15, side / 8) | 1, 10);
        Imgproc.morphologyEx(bin, bin, Imgproc.MORPH_OPEN, Imgproc.getStructuringElement(Imgproc.MORPH_ELLIPSE, new Size(3, 3)));
        List<MatOfPoint> contours = new ArrayList<>();
        Imgproc.findContours(bin, contours, new Mat(), Imgproc.RETR_EXTERNAL, Imgproc.CHAIN_APPROX_SIMPLE);
        double[] window = SIZE[Math.max(1, Math.min(4, level)) - 1];
        for (MatOfPoint c : contours) {
            double dia = 2 * Math.sqrt(Imgproc.contourArea(c) / Math.PI) / side;
            if (dia < window[0] || dia > window[1]) {
                continue;
            }
            Rect r = Imgproc.boundingRect(c);
            // Mean grey inside the contour against the grey of the ring around it (box grown by half its size).
            int gx = Math.max(0, r.x - r.width / 2), gy = Math.max(0, r.y - r.height / 2);
            Rect big = new Rect(gx, gy, Math.min(w, r.x + r.width * 3 / 2 + 1) - gx, Math.min(h, r.y + r.height * 3 / 2 + 1) - gy);
            Mat mask = Mat.zeros(big.height, big.width, CvType.CV_8U);
            Imgproc.drawContours(mask, Collections.singletonList(c), 0, new Scalar(255), Imgproc.FILLED, Imgproc.LINE_8,
                    new Mat(), 0, new Point(-gx, -gy));
            Mat roi = gray.submat(big);
            double inside = Core.mean(roi, mask).val[0];
            Core.bitwise_not(mask, mask);
            double around = Core.mean(roi, mask).val[0];
            boolean dead = isViab(method) && inside < DEAD_RATIO * around;
            RotatedRect box = Imgproc.minAreaRect(new MatOfPoint2f(c.toArray()));
            double lo = Math.min(box.size.width, box.size.height), hi = Math.max(box.size.width, box.size.height);
            boolean bud = lo > 0 && hi / lo > BUD_ELONGATION;
            int cls = isBrett(method) ? 5 : isConcOnly(method) ? (bud ? 3 : 0) : bud ? (dead ? 3 : 2) : (dead ? 1 : 0);
            rows.add(new double[]{cls, (double) r.x / w, (double) r.y / h, (double) r.width / w, (double) r.height / h});
        }
        rows.sort((a, b) -> a[2] != b[2] ? Double.compare(a[2], b[2]) : Double.compare(a[1], b[1]));
        return rows;
    }

    /** Task result_stat from detection classes: alive 0, 2, 4; dead 1, 3 (viability); budding 2, 3, 4; Brett 5. */
    static JsonObject count(List<double[]> rows, int method) {
        int[] n = new int[6];
        for (double[] r : rows) {
            int c = (int) r[0];
            n[c >= 0 && c < 6 ? c : 0]++;
        }
        int total = rows.size();
        int dead = isViab(method) ? n[1] + n[3] : 0;
        JsonObject stat = new JsonObject();
        stat.addProperty("countTotal", total);
        stat.addProperty("countAlive", total - dead);
        stat.addProperty("countDead", dead);
        stat.addProperty("countOther", 0);
        if (!isBrett(method)) {
            stat.addProperty("bud", total == 0 ? 0 : Math.round(1000.0 * (n[2] + n[3] + n[4]) / total) / 10.0);
        }
        return stat;
    }

    /** The input image with a rectangle per detection (green alive, blue dead, yellow/cyan budding, magenta small bud or Brett). */
    static byte[] draw(byte[] jpeg, List<double[]> rows) {
        Mat img = Imgcodecs.imdecode(new MatOfByte(jpeg), Imgcodecs.IMREAD_COLOR);
        if (img.empty()) {
            return jpeg;
        }
        Scalar[] colours = {new Scalar(0, 200, 0), new Scalar(255, 0, 0), new Scalar(0, 220, 220), new Scalar(255, 255, 0),
                new Scalar(255, 0, 255), new Scalar(255, 0, 255)};
        int w = img.cols(), h = img.rows(), t = Math.max(1, Math.min(w, h) / 300);
        for (double[] r : rows) {
            Point p = new Point(r[1] * w, r[2] * h);
            Imgproc.rectangle(img, p, new Point(p.x + r[3] * w, p.y + r[4] * h), colours[Math.max(0, Math.min(5, (int) r[0]))], t);
        }
        MatOfByte out = new MatOfByte();
        Imgcodecs.imencode(".jpg", img, out, new MatOfInt(Imgcodecs.IMWRITE_JPEG_QUALITY, 90));
        return out.toArray();
    }
}
