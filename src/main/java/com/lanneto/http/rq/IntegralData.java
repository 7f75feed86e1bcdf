/*
 * Serializable aggregate carried by IntegralsListGetResponse. It holds Integrals with LevalName
 * and LevalIcon, nextIntegrals with nextLevalName and nextLevalIcon, a Proportion int, and the
 * list of IntegralChangeLog entries. Every field is stored and returned as given through plain
 * accessors.
 */
package com.lanneto.http.rq;

import java.io.Serializable;
import java.util.List;

public class IntegralData implements Serializable
{
    /**
     * Null until it is set; the list is stored by reference, so later edits by the caller who set
     * it show through here.
     */
    private List<IntegralChangeLog> IntegralChangeLogs;
    
    private int Integrals;
    
    private String LevalIcon;
    
    private String LevalName;
    
    /**
     * Named in lower camel case unlike most of its neighbours, yet its accessors follow the same
     * getNextIntegrals and setNextIntegrals pattern.
     */
    private int nextIntegrals;
    
    private String nextLevalIcon;
    
    private String nextLevalName;
    
    /**
     * An int, so it cannot hold a fractional value, and nothing here bounds its range.
     */
    private int Proportion;
    
    /**
     * @return 返回 integralChangeLogs
     */
    public List<IntegralChangeLog> getIntegralChangeLogs()
    {
        return IntegralChangeLogs;
    }
    
    /**
     * @return 返回 integrals
     */
    public int getIntegrals()
    {
        return Integrals;
    }
    
    /**
     * @return 返回 levalIcon
     */
    public String getLevalIcon()
    {
        return LevalIcon;
    }
    
    /**
     * @return 返回 levalName
     */
    public String getLevalName()
    {
        return LevalName;
    }
    
    /**
     * @return 返回 nextIntegrals
     */
    public int getNextIntegrals()
    {
        return nextIntegrals;
    }
    
    /**
     * @return 返回 nextLevalIcon
     */
    public String getNextLevalIcon()
    {
        return nextLevalIcon;
    }
    
    /**
     * @return 返回 nextLevalName
     */
    public String getNextLevalName()
    {
        return nextLevalName;
    }
    
    /**
     * @return 返回 proportion
     */
    public int getProportion()
    {
        return Proportion;
    }
    
    /**
     * @param 对integralChangeLogs进行赋值
     */
    public void setIntegralChangeLogs(List<IntegralChangeLog> integralChangeLogs)
    {
        // Stores the caller's list without copying it or checking it for null.
        IntegralChangeLogs = integralChangeLogs;
    }
    
    /**
     * @param 对integrals进行赋值
     */
    public void setIntegrals(int integrals)
    {
        Integrals = integrals;
    }
    
    /**
     * @param 对levalIcon进行赋值
     */
    public void setLevalIcon(String levalIcon)
    {
        LevalIcon = levalIcon;
    }
    
    /**
     * @param 对levalName进行赋值
     */
    public void setLevalName(String levalName)
    {
        LevalName = levalName;
    }
    
    /**
     * @param 对nextIntegrals进行赋值
     */
    public void setNextIntegrals(int nextIntegrals)
    {
        this.nextIntegrals = nextIntegrals;
    }
    
    /**
     * @param 对nextLevalIcon进行赋值
     */
    public void setNextLevalIcon(String nextLevalIcon)
    {
        this.nextLevalIcon = nextLevalIcon;
    }
    
    /**
     * @param 对nextLevalName进行赋值
     */
    public void setNextLevalName(String nextLevalName)
    {
        this.nextLevalName = nextLevalName;
    }
    
    /**
     * @param 对proportion进行赋值
     */
    public void setProportion(int proportion)
    {
        Proportion = proportion;
    }
    
}
