/*
 * Formats counts, file sizes and ratings for display, and checks the shape of an ID card number.
 */
package app.util;

import java.math.BigDecimal;

public class FormatUtil {
    /**
     * Zero or a negative count gives "". From 10000 up, the count is divided by 10000, rounded
     * half-up to one decimal and given the suffix: 12345 gives 1.2345, then 1.2, then "1.2万".
     * 10000 gives "1.0万".
     */
    public static String formatCount(int count) {
        String text = "";
        if (count > 0) {
            if (count < 10000) {
                text = count  + "";
            } else {
                double first = count / 10000.0;
                first = new BigDecimal(first).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
                text = first  + "万";
            }
        }
        return text;
    }

    /**
     * Accepts 15 digits, 18 digits, or 17 digits followed by x or X; only the shape is checked.
     * null throws.
     */
    public static boolean isValidIdCard(String idCard) {
        return idCard.matches("[0-9]{17}x")||idCard.matches("[0-9]{15}")||
                idCard.matches("[0-9]{17}X")||idCard.matches("[0-9]{18}");
    }

    /**
     * Every division truncates. MB and GB keep two decimals by scaling by 100 first and
     * zero-padding the remainder: 1,101,005 bytes gives xx = 105 and "1.05MB".
     */
    public static String formatFileSize(long fileS) {
        if (fileS < 1024) {
            return String.valueOf(fileS) + "B";
        } else if (fileS / 1024 < 1024) {
            return String.valueOf(fileS / 1024) + "KB";
        } else if (fileS / 1024 / 1024 < 1024) {
            long xx = fileS * 100 / 1024 / 1024;
            return String.valueOf(xx / 100) + "." + (xx % 100 < 10 ? "0" : "") + String.valueOf(xx % 100) + "MB";
        } else {
            long xx = fileS / 1024 / 1024 * 100 / 1024;
            return String.valueOf(xx / 100) + "." + (xx % 100 < 10 ? "0" : "") + String.valueOf(xx % 100) + "GB";
        }
    }

    /**
     * Rounds down to the nearest half within [0, 5): 3.7 gives 3.5. Values of 5 or more, negatives
     * and NaN all reach the last branch and give 5.
     */
    public static float roundToHalf(float grade) {
        //[0,5]=11
        if (grade >=0&&grade<.5f){
            grade=0f;
        }else if (grade >=0.5f&&grade<1){
            grade=0.5f;
        }else if (grade >=1&&grade<1.5){
            grade=1f;
        }else if (grade >=1.5&&grade<2){
            grade=1.5f;
        }else if (grade >=2&&grade<2.5){
            grade=2f;
        }else if (grade >=2.5&&grade<3){
            grade=2.5f;
        }else if (grade >=3&&grade<3.5){
            grade=3f;
        }else if (grade >=3.5&&grade<4){
            grade=3.5f;
        }else if (grade >=4&&grade<4.5){
            grade=4f;
        }else if (grade >=4.5&&grade<5){
            grade=4.5f;
        }else {
            grade=5f;
        }
        return grade;
    }
}
