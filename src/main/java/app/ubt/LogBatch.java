package app.ubt;

import androidx.annotation.RestrictTo;

/**
 * 批量出队列的数据源
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface LogBatch {
    /**
     * 是否还有下一批
     */
    boolean hasNext();

    /**
     * 返回下一批数据
     */
    String next();
}
