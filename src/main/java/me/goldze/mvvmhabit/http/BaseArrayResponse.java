/*
 * List-typed response whose inherited result field holds the decoded array elements.
 */
package me.goldze.mvvmhabit.http;

import java.util.List;

public class BaseArrayResponse<T> extends BaseResponse<List<T>> {


    @Override
    public List<T> getResult() {
        return result;
    }

    @Override
    public void setResult(List<T> result){
        this.result = result;
    }
}
