package me.goldze.mvvmhabit.http;

import java.util.List;

public class BaseArrayResponse<T> extends BaseResponse<List<T>> {


    /**
     * Unchecked cast of the inherited result field to a list.
     */
    @Override
    public List<T> getResult() {
        return (List<T>)result;
    }

    @Override
    public void setResult(List<T> result){
        this.result = result;
    }
}
