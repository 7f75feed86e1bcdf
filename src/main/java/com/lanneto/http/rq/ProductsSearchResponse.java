/*
 * Holds the search result as a list of Product_min summaries behind one getter and setter; the
 * list is null until set and is not copied.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

import java.util.List;

public class ProductsSearchResponse extends ResponseBase {

    private List<Product_min> Products;

    public List<Product_min> getProducts() {
        return Products;
    }

    public void setProducts(List<Product_min> products) {
        Products = products;
    }
}
