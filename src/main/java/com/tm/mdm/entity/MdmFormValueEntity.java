/*
 * Models a response that pairs a form definition with its saved values.
 * getData().getMdmFormV3DTO() gives the definition: a version number, groups of items with
 * validation rules, display flags and dictionary options, and cascade configs that tie conditions
 * on source ids to actions on target ids. getData().getValue().getData().getFormData() gives the
 * values as a HashMap from String keys to ValueDto entries. Getters return the stored objects and
 * lists themselves, so edits through them change this entity, and any level can be null when its
 * part was absent.
 */
package com.tm.mdm.entity;

import com.tm.mdm.entity.base.BaseErrorEntity;

import java.util.ArrayList;
import java.util.HashMap;

public class MdmFormValueEntity extends BaseErrorEntity {
    /**
     * Null when the response had no data; callers must check it before walking down to the form or
     * the values.
     */
    DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        MdmFormV3DTO mdmFormV3DTO;
        MdmValueDto value;

        public MdmFormV3DTO getMdmFormV3DTO() {
            return mdmFormV3DTO;
        }

        /**
         * Unlike Item.getValue, which returns a list, this getValue returns the whole MdmValueDto
         * wrapper.
         */
        public MdmValueDto getValue() {
            return value;
        }

        public static class MdmFormV3DTO {
            /**
             * A primitive int, so an absent version reads 0.
             */
            int versionNo;
            FormCascadeMap formCascadeMap;
            /**
             * Groups keep list order. Each Group only wraps an items list, and setItems swaps that
             * list whole rather than merging into it.
             */
            ArrayList<Group> groups;

            public int getVersionNo() {
                return versionNo;
            }

            public FormCascadeMap getFormCascadeMap() {
                return formCascadeMap;
            }

            public ArrayList<Group> getGroups() {
                return groups;
            }

            public static class Group {
                ArrayList<Item> items;

                public ArrayList<Item> getItems() {
                    return items;
                }

                public void setItems(ArrayList<Item> items) {
                    this.items = items;
                }

                public static class Item {
                    ExtraData extraData;
                    String itemCode;
                    /**
                     * A list of strings, so one item can hold several entries. It is null until
                     * set, and setValue stores the given list itself without copying.
                     */
                    ArrayList<String> value;
                    /**
                     * Starts false and is raised or cleared through setValueHasChanged.
                     */
                    boolean valueHasChanged;
                    String itemId;
                    String itemName;
                    String itemOid;
                    ArrayList<ValidateRule> validateRules;
                    /**
                     * Options use MdmDictionaryEntity.DataEntity, so each carries its own selected
                     * flag; setDictionaries replaces the whole list.
                     */
                    ArrayList<MdmDictionaryEntity.DataEntity> dictionaries;
                    /**
                     * initialValue is a single string while value is a list;
                     * ExtraData.initialValueType is kept separately as another raw string.
                     */
                    String initialValue;
                    /**
                     * itemValueId has a setter, and ValueDto in formData carries a field of the
                     * same name and type.
                     */
                    String itemValueId;

                    public ExtraData getExtraData() {
                        return extraData;
                    }

                    public String getItemCode() {
                        return itemCode;
                    }

                    public ArrayList<String> getValue() {
                        return value;
                    }

                    public void setValue(ArrayList<String> value) {
                        this.value = value;
                    }

                    public void setValueHasChanged(boolean valueHasChanged) {
                        this.valueHasChanged = valueHasChanged;
                    }

                    public String getItemId() {
                        return itemId;
                    }

                    public String getItemName() {
                        return itemName;
                    }

                    public String getItemOid() {
                        return itemOid;
                    }

                    public ArrayList<ValidateRule> getValidateRules() {
                        return validateRules;
                    }

                    public ArrayList<MdmDictionaryEntity.DataEntity> getDictionaries() {
                        return dictionaries;
                    }

                    public String getInitialValue() {
                        return initialValue;
                    }

                    public String getItemValueId() {
                        return itemValueId;
                    }

                    public void setDictionaries(ArrayList<MdmDictionaryEntity.DataEntity> dictionaries) {
                        this.dictionaries = dictionaries;
                    }

                    public void setItemValueId(String itemValueId) {
                        this.itemValueId = itemValueId;
                    }

                    public static class ValidateRule {
                        String creatorName;
                        /**
                         * Bounds are long and precision is an int, so absent ones read 0. For
                         * example, a rule given only max 100 returns getMin() 0 and getPrecision()
                         * 0.
                         */
                        long max;
                        long min;
                        int precision;
                        /**
                         * required reads false when absent; ExtraData.modifyRequired is a separate
                         * flag with its own setter.
                         */
                        boolean required;

                        public String getCreatorName() {
                            return creatorName;
                        }

                        public long getMax() {
                            return max;
                        }

                        public long getMin() {
                            return min;
                        }

                        public int getPrecision() {
                            return precision;
                        }

                        public boolean isRequired() {
                            return required;
                        }
                    }

                    public static class ExtraData {
                        /**
                         * Each modify* flag (modifyVisible, modifyEditable, modifyRequired) has a
                         * setter, while visiable and editable have getters only. Callers can
                         * therefore change the modify* values after loading and leave the base
                         * flags as received.
                         */
                        boolean modifyVisible;
                        String initialValueType;
                        boolean visiable;
                        boolean modifyEditable;
                        boolean editable;
                        boolean modifyRequired;
                        /**
                         * calcByInterface and multiple are read-only here and read false when
                         * absent.
                         */
                        boolean calcByInterface;
                        boolean multiple;
                        /**
                         * dictionaryId, dictItemAlign and placeholder are raw strings with no
                         * parsing here, null when absent.
                         */
                        String dictionaryId;
                        String dictItemAlign;
                        String placeholder;
                        /**
                         * Two date format fields coexist: dateTimeFormat is a nested object whose
                         * getFormat returns a string, and dateFormat is a plain string. Either can
                         * be null.
                         */
                        DateTimeFormat dateTimeFormat;
                        String dateFormat;

                        public boolean isModifyVisible() {
                            return modifyVisible;
                        }

                        public String getInitialValueType() {
                            return initialValueType;
                        }

                        public void setModifyVisible(boolean modifyVisible) {
                            this.modifyVisible = modifyVisible;
                        }

                        public boolean isVisiable() {
                            return visiable;
                        }

                        public void setModifyEditable(boolean modifyEditable) {
                            this.modifyEditable = modifyEditable;
                        }

                        public boolean isEditable() {
                            return editable;
                        }

                        public void setModifyRequired(boolean modifyRequired) {
                            this.modifyRequired = modifyRequired;
                        }

                        public boolean isModifyEditable() {
                            return modifyEditable;
                        }

                        public boolean isModifyRequired() {
                            return modifyRequired;
                        }

                        public boolean isCalcByInterface() {
                            return calcByInterface;
                        }

                        public boolean isMultiple() {
                            return multiple;
                        }

                        public String getDictionaryId() {
                            return dictionaryId;
                        }

                        public String getDictItemAlign() {
                            return dictItemAlign;
                        }

                        public String getPlaceholder() {
                            return placeholder;
                        }

                        public DateTimeFormat getDateTimeFormat() {
                            return dateTimeFormat;
                        }

                        public String getDateFormat() {
                            return dateFormat;
                        }

                        public static class DateTimeFormat {
                            String format;

                            public String getFormat() {
                                return format;
                            }
                        }
                    }
                }
            }

            public static class FormCascadeMap {
                /**
                 * FormCascadeMap wraps one Option, which wraps the Config list. Any level can be
                 * null, so reaching getConfig needs a check at each step.
                 */
                Option option;

                public Option getOption() {
                    return option;
                }

                public static class Option {
                    ArrayList<Config> config;

                    public ArrayList<Config> getConfig() {
                        return config;
                    }

                    public static class Config {
                        ArrayList<CascadeAction> cascadeActions;
                        ArrayList<Condition> conditions;
                        /**
                         * logicalOp is kept as a raw string and priority reads 0 when absent;
                         * neither is interpreted in this class.
                         */
                        String logicalOp;
                        int priority;

                        public ArrayList<CascadeAction> getCascadeActions() {
                            return cascadeActions;
                        }

                        public ArrayList<Condition> getConditions() {
                            return conditions;
                        }

                        public String getLogicalOp() {
                            return logicalOp;
                        }

                        public int getPriority() {
                            return priority;
                        }

                        public static class CascadeAction {
                            String actionType;
                            /**
                             * actionType is a raw string and targetIds a list, so one action can
                             * name several target ids.
                             */
                            ArrayList<String> targetIds;

                            public String getActionType() {
                                return actionType;
                            }

                            public ArrayList<String> getTargetIds() {
                                return targetIds;
                            }
                        }

                        public static class Condition {
                            /**
                             * left holds a single sourceId while right holds a list of strings, so
                             * one condition carries one source and possibly many values.
                             */
                            Left left;
                            String op;
                            Right right;

                            public Left getLeft() {
                                return left;
                            }

                            public String getOp() {
                                return op;
                            }

                            public Right getRight() {
                                return right;
                            }

                            public static class Left {
                                String sourceId;

                                public String getSourceId() {
                                    return sourceId;
                                }
                            }

                            public static class Right {
                                ArrayList<String> value;

                                public ArrayList<String> getValue() {
                                    return value;
                                }
                            }
                        }
                    }
                }
            }
        }

        public static class MdmValueDto {
            MdmValueData data;

            public MdmValueData getData() {
                return data;
            }

            public static class MdmValueData {
                /**
                 * A HashMap, so iteration order over the entries is unspecified; entries are
                 * reached by their String key.
                 */
                HashMap<String, ValueDto> formData;

                public HashMap<String, ValueDto> getFormData() {
                    return formData;
                }

                public static class ValueDto {
                    String itemValueId;
                    /**
                     * value is a list of strings, the same type as Item.value, and getValue
                     * returns it without copying.
                     */
                    ArrayList<String> value;

                    public String getItemValueId() {
                        return itemValueId;
                    }

                    public ArrayList<String> getValue() {
                        return value;
                    }
                }
            }
        }
    }
}
